/*
 * Static helpers shared across the app: hashing and reversible string encodings, duration and date
 * formatting, reading and appending text files under a logs folder, and network upload helpers
 * built on ServerManagerV2 services with RxJava. The image upload helpers compress each picture
 * through CompressHelper before wrapping it in a multipart part, and baseServerData fetches
 * permissions, stores them in LocalCache and the Room DAO, then notifies the caller. The only
 * shared state is one Gson instance and a device MAC string read once during class initialisation.
 * The time helpers split a millisecond difference with fixed unit constants, so callers pass the
 * later time first.
 */
package com.torsaro.weibao.lib_base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.compress.CompressHelper;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.inner.Role;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Description: 工具类.
 */
public class Utils {
    public final static String YYYY_MM_DD_FORMATER = "yyyy-MM-dd";
    public final static String HH_MM = "";
    public final static String HH_MM_SS = "";
    public final static String YYYY_MM_DD_HH_MM_FORMATER = "yyyy\u5E74MM\u6708dd\u65E5 HH:mm";
    public final static String YYYY_MM_DD_HH_MM_SS_FORMATER = "yyyy-MM-dd HH:mm:ss";
    /**
     * Lowercase hh is the 12-hour field (1 to 12) with no AM/PM marker in this pattern, so an
     * afternoon time such as 13:05 prints as 01:05.
     */
    public final static String YYYY_MM_DD_hh_MM_SS_FORMATER = "yyyy-MM-dd hh:mm:ss";

    private static DateTimeFormatter pattern;

    /**
     * Millisecond unit sizes kept as int; a day is 86,400,000 ms, which still fits in an int.
     */
    private static final int time_unit_day = 1000 * 60 * 60 * 24;
    private static final int time_unit_hour = 1000 * 60 * 60;
    private static final int time_unit_minute = 1000 * 60;
    private static final int time_unit_second = 1000;

    /**
     * One Gson instance reused by every caller of gson(); Gson instances are thread-safe, so
     * sharing it across threads is allowed.
     */
    private static Gson gson = new Gson();
    public static Gson gson(){
        return gson;
    }

    private final static String TAG = "Utils";


    /**
     * Runs a shell cat on the wlan0 address file and keeps the last non-null line, trimmed. An
     * IOException ends the read and whatever was read so far is returned, possibly an empty
     * string.
     */
    private static String getMac() {
        String WifiAddress = "";
        Process pp = null;
        InputStreamReader ir = null;
        LineNumberReader input = null;

        try {
            pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            ir = new InputStreamReader(pp.getInputStream());
            input = new LineNumberReader(ir);

            String line = "";
            // readLine returns null at end of stream, which ends the loop; WifiAddress holds the
            // last line seen before that.
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    WifiAddress = line.trim();
                }
            }
        } catch (IOException e) {
            // 读取失败时返回已读到的地址
        } finally {
            try {
                if (ir != null) {
                    ir.close();
                }
            } catch (IOException e) {
                WXBLog.INSTANCE.e(() -> Logger.e(e, e.getMessage()));
            }
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                WXBLog.INSTANCE.e(() -> Logger.e(e, e.getMessage()));
            }
        }

        return WifiAddress;
    }

    /**
     * Initialised during class initialisation, so the shell command above runs the first time any
     * member of Utils is used.
     */
    private static String mac = getMac();

    /**
     * 软键盘的出现或者隐藏
     *
     * @param isShow
     */
    public static void softInputFromWindow(Activity activity, boolean isShow) {
        // Both showing and hiding need a focused view (its window token for hiding), so with
        // nothing focused the call does nothing.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (isShow) {
                imm.showSoftInput(view, 0);
            } else {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }


    /**
     * 将异常及其原因链的堆栈信息拼接为字符串.
     *
     * @param e 异常信息.
     * @return 异常堆栈内容.
     */
    public static String dumpStackTrace(final Throwable e) {
        // Walks the cause chain: the first throwable's header has no prefix and each cause header
        // is prefixed "Cause By:". For a RuntimeException wrapping an IOException the result is
        // the RuntimeException header and frames, then "Cause By:java.io.IOException: msg" and its
        // frames. A null argument returns an empty string.
        String calltrace = "";
        Throwable throwable = e;
        while (throwable != null) {
            String appendix = (throwable == e) ? "" : "Cause By:";
            calltrace += appendix + throwable.getClass().getCanonicalName()
                    + ": " + throwable.getMessage() + '\n';
            StackTraceElement[] trace = throwable.getStackTrace();
            if (trace != null) {
                for (StackTraceElement traceElement : trace) {
                    calltrace += traceElement.toString() + "\n";
                }
            }

            throwable = throwable.getCause();
        }
        return calltrace;
    }


    /**
     * Returns the SHA-256 digest of the UTF-8 bytes as 64 lowercase hex characters. Any exception,
     * including a NullPointerException from a null input, is rethrown wrapped in a
     * RuntimeException.
     */
    public static String sha256(String srcStr) {
        try {
            String result = "";
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = messageDigest.digest(srcStr.getBytes("UTF-8"));
            StringBuilder hexStringBuilder = new StringBuilder();
            String tmp;
            for (int i = 0; i < bytes.length; i++) {
                tmp = Integer.toHexString(bytes[i] & 0xFF);
                // toHexString drops leading zeros, so a byte 0x0A gives "a" and is padded to "0a"
                // to keep two digits per byte.
                if (tmp.length() == 1) {
                    hexStringBuilder.append('0');
                }
                hexStringBuilder.append(tmp);
            }
            result = hexStringBuilder.toString();
            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String md5Hex(String pwd) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("");
        } catch (Exception e) {
            WXBLog.INSTANCE.e(() -> Logger.e(e, e.getMessage()));
            // When the digest lookup fails, the error is logged and an empty string is returned
            // instead of a hash.
            return "";
        }
        char[] chars = pwd.toCharArray();
        byte[] bytes = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            // Each char is cast to byte, keeping only its low 8 bits, so a char such as U+4E2D
            // contributes 0x2D; only chars up to U+00FF hash as their own value.
            bytes[i] = (byte) chars[i];
        }
        byte[] digest = md.digest(bytes);
        // 转换工具
        StringBuffer hex = new StringBuffer();
        // 得到每一个加密后的字符的整型
        for (int i = 0; i < digest.length; i++) {
            int result = digest[i] & 0xFF;
            // Values below 16 would give one hex digit, so a "0" is added first to keep exactly
            // two digits per byte.
            if (result < 16) {
                hex.append("0");
            }
            String hexString = Integer.toHexString(result);
            hex.append(hexString);
        }
        return hex.toString();
    }

    /**
     * Any parse failure, including a null or non-numeric string, is logged and yields 0, so a real
     * "0" cannot be told apart from bad input.
     */
    public static int parseInt(String num) {
        int numInt;
        try {
            numInt = Integer.parseInt(num);
        } catch (Exception e) {
            WXBLog.INSTANCE.e(() -> Logger.e(e, e.getMessage()));
            numInt = 0;
        }
        return numInt;
    }

    public static int dip2px(float dpValue) {
        final float scale = MyApp.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(float spVal) {
        // applyDimension includes the user's font scale; the cast truncates rather than rounds.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, MyApp.getInstance().getResources().getDisplayMetrics());
    }

    public static boolean checkPhone(String phone) {
        String regex = "";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phone);
        // matches() requires the whole phone string to fit the pattern, not just a part of it.
        return m.matches();
    }


    /**
     * Builds a key of one '0' per password byte past the eighth, followed by the fixed suffix,
     * XORs each password byte with the key byte at the same index, and Base64-encodes the result
     * without line breaks. Both strings use the platform default charset.
     */
    public static String encodePassword(String pwd) {
        int pwdLen = pwd.getBytes().length;
        StringBuilder keyStr = new StringBuilder();
        for (int i = 0; i < (pwdLen - 8); i++) {
            keyStr.append("0");
        }
        keyStr.append("YOUR_KEY");

        byte[] pwdByte = pwd.getBytes();
        byte[] keyByte = keyStr.toString().getBytes();

        byte[] encodeByte = new byte[pwdByte.length];
        for (int i = 0; i < encodeByte.length; i++) {
            encodeByte[i] = (byte) (pwdByte[i] ^ keyByte[i]);
        }
        return Base64.encodeToString(encodeByte, Base64.NO_WRAP);
    }

    /**
     * Shifts each digit up by one and wraps 9 to 0, leaving every other character as is: "a19"
     * becomes "a20". decodeSecret reverses it.
     */
    public static String encodeSecret(String orgStr) {
        StringBuilder encodeStr = new StringBuilder();
        for (int i = 0; i < orgStr.length(); ++i) {
            char c = orgStr.charAt(i);
            if (Character.isDigit(c)) {
                if (c == '9') {
                    encodeStr.append('0');
                }
                else {
                    encodeStr.append((char) (c + 1));
                }
            }
            else {
                encodeStr.append(c);
            }
        }
        return encodeStr.toString();
    }

    /**
     * Inverse of encodeSecret: each digit moves down by one and 0 wraps to 9, so "a20" becomes
     * "a19".
     */
    public static String decodeSecret(String orgStr) {
        StringBuilder encodeStr = new StringBuilder();
        for (int i = 0; i < orgStr.length(); ++i) {
            char c = orgStr.charAt(i);
            if (Character.isDigit(c)) {
                if (c == '0') {
                    encodeStr.append('9');
                }
                else {
                    encodeStr.append((char) (c - 1));
                }
            }
            else {
                encodeStr.append(c);
            }
        }
        return encodeStr.toString();
    }

    /**
     * 将地区拼装成 地区的职能信息
     *
     * @param cateList
     * @return
     */
    public static String getQuLocDetail(List<String> cateList) {
        // A null or empty list gives "". With one or two entries, the non-empty ones are
        // concatenated and null entries count as empty.
        if (cateList == null || cateList.size() == 0) {
            return "";
        }
        String location = "";
        if (cateList.size() < 3) {
            for (String quLoc : cateList) {
                location += modifyString(quLoc);
            }
            return location.length() != 0 ? modifyString(location) : "";
        }
        //拼接小区名称, 去掉 2 重之间的 " - " ( 有 null 处理 )
        String name0 = cateList.get(0);
        if (name0 == null) {
            // A null first entry is skipped, and only the second and third entries are joined.
            return modifyString(cateList.get(1)) + modifyString(cateList.get(2));
        }
        String[] split = name0.split("-");
        String name1 = cateList.get(1);
        String name2 = cateList.get(2);
        return TextUtils.join("", split) + modifyString(name1) + modifyString(name2);
    }

    /**
     * Maps null and "" to "" so that concatenation never inserts the text "null".
     */
    private static String modifyString(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * 时间字符串转为毫秒转
     *
     * @param createTime
     * @return
     */
    public static long convertTimeStringToMillis(String createTime, long defaultMillis) {
        // The text must match "yyyy-MM-dd HH:mm:ss" exactly, parsed in Joda's default zone; a null
        // value, a value without seconds or any other parse failure returns defaultMillis.
        if (createTime == null) {
            return defaultMillis;
        }
        try {
            DateTimeFormatter pattern = DateTimeFormat.forPattern(YYYY_MM_DD_HH_MM_SS_FORMATER);
            DateTime createDateTime = pattern.parseDateTime(createTime);
            return createDateTime.getMillis();
        } catch (Exception e) {
            return defaultMillis;
        }
    }

    /**
     * Writes two header lines, then one name=value line for each declared field of Build read
     * through reflection with a null receiver. A field that cannot be read that way is logged and
     * skipped.
     */
    public static String collectCrashDeviceInfo() {
        StringBuilder infoStringBuilder = new StringBuilder();
        infoStringBuilder.append("").append("=").append("").append('\n');
        infoStringBuilder.append(22120100).append("=").append(22120100).append('\n');
        Field[] fields = Build.class.getDeclaredFields();
        for (Field f : fields) {
            try {
                f.setAccessible(true);
                infoStringBuilder.append(f.getName()).append("=").append(f.get(null) + "").append('\n');
                WXBLog.INSTANCE.d("utils", f.getName() + " : " + f.get(null));
            } catch (Exception ex) {
                WXBLog.INSTANCE.e("utils", "Error while collect crash info", ex);
            }
        }
        return infoStringBuilder.toString();
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean isSpace(String s) {
        // trim removes characters up to U+0020, so null, "" and "  \t" all count as blank.
        return s == null || s.trim().length() == 0;
    }


    /**
     * The buffer is sized by available(), and only the bytes returned by this single read() are
     * decoded as UTF-8. An empty file returns "". A missing or unreadable file is logged and also
     * returns "", and only an exception from the final close reaches the caller.
     */
    public static String readFileSdcardFile(String fileName) throws IOException {
        String res = "";
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(fileName);
            byte[] buffer = new byte[fin.available()];
            int length = fin.read(buffer);
            if (length <= 0) {
                return "";
            }
            res = new String(buffer, 0, length, StandardCharsets.UTF_8);
            fin.close();
        } catch (Exception e) {
            WXBLog.INSTANCE.e(() -> Logger.e(e, e.getMessage()));
        } finally {
            if (fin != null) {
                fin.close();
            }
        }
        return res;
    }

    /**
     * Name of the subfolder under getAppCacheDir() where saveLocation writes its files.
     */
    private static final String LOG_PATH = "logs";
    private static final String CRASH_REPORTER_EXTENSION = ".log";

    /**
     * Uses the app-specific external files directory while external storage is mounted, and the
     * internal files directory otherwise.
     */
    public static File getAppCacheDir() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return MyApp.getInstance().getExternalFilesDir(null);
        }
        return MyApp.getInstance().getFilesDir();
    }

    /**
     * 将信息追加保存到本地日志目录的文件中.
     *
     * @param filePath 文件名.
     * @see #dumpStackTrace(Throwable)
     */
    public static void saveLocation(String data, String filePath) {
        // Appends data to a file in the logs folder, named "log" when filePath is null. If the
        // folder or the file cannot be created, the method returns without writing.
        if (filePath == null) {
            filePath = "log";
        }
        FileOutputStream trace = null;
        try {
            File dir = new File(getAppCacheDir(), LOG_PATH);
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            final String reportFilePath = dir.getPath().trim() + File.separator + filePath;

            final File reportFile = new File(reportFilePath);
            if (!reportFile.exists() && !reportFile.createNewFile()) {
                return;
            }
            // The append is done by reading the whole file, concatenating, and rewriting it from
            // the start, so each call costs time in proportion to the current file size.
            String str = readFileSdcardFile(reportFilePath);
            str += data;
            try {
                // Opened without append mode, which truncates the file; this is why the old
                // contents are read back and written again.
                trace = new FileOutputStream(reportFile);
                trace.write(str.getBytes());
                trace.flush();
            } catch (IOException e) {
                WXBLog.INSTANCE.e(() -> Logger.e(e, e.getMessage()));
            } finally {
                if (trace != null) {
                    try {
                        trace.close();
                    } catch (IOException e) {
                        WXBLog.INSTANCE.e(() -> Logger.e(e, e.getMessage()));
                    }
                }
            }
        } catch (Exception e) {
            // Failures outside the write, such as a bad path, are logged here and never reach the
            // caller.
            WXBLog.INSTANCE.e(TAG, "an error occurred while writing report file...", e);
        } finally {
            if (trace != null) {
                try {
                    trace.close();
                } catch (IOException e) {
                    WXBLog.INSTANCE.e(() -> Logger.e(e, e.getMessage()));
                }
            }
        }
    }

    /**
     * 比较两个 {@link DateTime} 对象是否是同一天.
     *
     * @param dayOne
     * @param dayTwo
     * @return
     */
    public static boolean isSameDay(DateTime dayOne, DateTime dayTwo) {
        // Compares the year, month and day fields of each DateTime in its own zone, so two
        // instants can match even if they fall on different days in UTC. A null argument returns
        // false.
        if (dayOne == null || dayTwo == null) {
            return false;
        }
        return dayOne.getYear() == dayTwo.getYear() &&
                dayOne.getMonthOfYear() == dayTwo.getMonthOfYear() &&
                dayOne.getDayOfMonth() == dayTwo.getDayOfMonth();
    }

    /**
     * Queries permissions on the IO scheduler and handles the result on the main thread. The cache
     * flags are saved first, then the permission rows are replaced through MaintDaoAccess, and
     * next receives a placeholder Object only after that database write succeeds. Both
     * subscriptions go into composite, so disposing it cancels the request and the write.
     */
    public static void baseServerData(CompositeDisposable composite, Consumer<Object> next, Consumer<Throwable> error) {
        composite.add(ServerManagerV2.INS.getUserService().queryPermission()
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(queryPermissionDTO -> {
                    LocalCache.saveVideoState(queryPermissionDTO.getVideoState());
                    LocalCache.saveVideoWatermarkID(queryPermissionDTO.getWatermarkId());
                    LocalCache.saveDepartmentAdmin(queryPermissionDTO.isDepartmentAdmin());
                    LocalCache.saveMsgScoreTaskStatus(queryPermissionDTO.getMsgScoreTaskStatus());
                    LocalCache.saveUnitDetailId(queryPermissionDTO.getUnitDetailId());

                    List list = queryPermissionDTO.getPermissions();
                    if (list != null) {
                        Disposable disposable = MaintDaoAccess.getInstance()
                                .deleteAndInsertPermissionEntity(list,
                                        userPermissionEntities -> {
                                            WXBLog.INSTANCE.i(TAG, "插入用户权限成功");

                                            // Called asynchronously after the rows are written; by
                                            // then the LocalCache values above are already stored.
                                            next.accept(new Object());
                                        },
                                        throwable -> {
                                            WXBLog.INSTANCE.e(TAG, "插入用户权限失败", throwable);

                                            error.accept(throwable);
                                        });

                        composite.add(disposable);

                    } else {
                        // A missing permission list is reported as an error, but the roles below
                        // are still saved.
                        error.accept(new NullPointerException("permissions is null"));
                    }
                    // Roles are saved right after the DAO call is started, without waiting for the
                    // permission write to finish.
                    List<Role> roles = queryPermissionDTO.getRoles();
                    if (roles != null) {
                        LocalCache.saveRoles(roles);
                    }
                },error));
    }

    /**
     * Each delete path is sent as a plain text body, not as a file. Update images are compressed
     * one by one on a new thread and wrapped as "filedatas" parts, and the upload starts when the
     * part count equals the number of input paths. With three paths the third part triggers it. A
     * null or empty update list uploads at once. A compression failure goes to error, and then no
     * upload is made.
     */
    public static void upImg(final String stId, List<String> deleteFilePathList,
                             List<String> updateFilePathList, Consumer<List<String>> next,
                             Consumer<Throwable> error) {


        List<RequestBody> deleteFileList = new ArrayList<>();

        RequestBody requestBody;

        if(deleteFilePathList != null) {
            for (String path : deleteFilePathList) {
                requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), path);
                deleteFileList.add(requestBody);
            }
        }

        final List<MultipartBody.Part> updateFileList = new ArrayList<>();
        // Sends the deletions with the compressed images, once every image is in updateFileList.
        Runnable upload = () -> ServerManagerV2.INS.getBullService().upImg(stId, deleteFileList, updateFileList)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next, error);

        if(updateFilePathList!=null && !updateFilePathList.isEmpty()) {
            Observable.fromIterable(updateFilePathList)
                    .subscribeOn(Schedulers.newThread())
                    .concatMap(new Function<String, ObservableSource<File>>() {
                        @Override
                        public ObservableSource<File> apply(String imagePath) throws Exception {

                            // Compression runs synchronously inside apply on the new thread;
                            // concatMap keeps the parts in the input order.
                            return Observable.just(CompressHelper.getDefault(MyApp.getInstance().getApplicationContext()).compressToFile(new File(imagePath)));
                        }
                    })
                    .concatMap(new Function<File, ObservableSource<MultipartBody.Part>>() {
                        @Override
                        public ObservableSource<MultipartBody.Part> apply(File file) throws Exception {

                            RequestBody requestFile =
                                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            return Observable.just((MultipartBody.Part.createFormData("filedatas", file.getName(), requestFile)));
                        }
                    })
                    .subscribe(new Consumer<MultipartBody.Part>() {
                        @Override
                        public void accept(MultipartBody.Part part) throws Exception {

                            updateFileList.add(part);

                            // The caller must not change updateFilePathList while compression
                            // runs, because its size decides when the upload fires.
                            if (updateFileList.size() == updateFilePathList.size()) {
                                upload.run();
                            }
                        }
                    }, error);
        } else {
            upload.run();
        }
    }

    /**
     * Returns a cold Observable: nothing is compressed or uploaded until it is subscribed. Because
     * it sets no scheduler, the work runs on whatever scheduler the caller applies, and the image
     * goes out as the "image" part.
     */
    public static Observable<CodeMsg<String>> upImgRegister(String imgPath) {
        return Observable.just(imgPath)
                .map(item -> {
                    File file = CompressHelper.getDefault(MyApp.getInstance().getApplicationContext()).compressToFile(new File(item));
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    return MultipartBody.Part.createFormData("image", file.getName(), requestFile);
                })
                .flatMap(part -> ServerManagerV2.INS.getUserService().uploadMaintenanceUnitPic(part));
    }

    public static CodeMsg<Map<String, String>> uploadFile(String path) throws IOException {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Call<CodeMsg<Map<String, String>>> call = ServerManagerV2.INS.getBullService().upLoadFile(part);
        // execute() blocks the calling thread, so this must not run on the Android main thread. A
        // 2xx reply returns its body, which may be null; any other status throws an IOException
        // carrying the HTTP message. Unlike upImg, the file is not compressed.
        Response<CodeMsg<Map<String, String>>> result = call.execute();
        if (result.isSuccessful()) {
            return result.body();
        }
        throw new IOException(result.message());
    }

    /**
     * Sends every path, without compression, as a "filedatas" part in one blocking request; a
     * non-2xx reply throws a plain Exception with the HTTP message.
     */
    public static CodeMsg<List<String>> uploadFileList(List<String> fileList) throws Exception {
        List<MultipartBody.Part> partList = new ArrayList<>();
        for(String item: fileList){
            File file = new File(item);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("filedatas", file.getName(), requestFile);
            partList.add(part);
        }
        Call<CodeMsg<List<String> >> call = ServerManagerV2.INS.getBullService().upLoadFileListV2(partList);
        Response<CodeMsg<List<String> >> result = call.execute();
        if (result.isSuccessful()) {
            return result.body();
        }
        throw new Exception(result.message());
    }


    /**
     * Formats the difference as hours:mm:ss, with the hours unbounded and leftover milliseconds
     * dropped. A difference of 3,725,000 ms gives 1 hour, then 125,000 ms gives 2 minutes and 5
     * seconds, so the result is "1:02:05".
     */
    public static String computeTimeToStr(long curTimeMillis, long sourceTime) {

        String time = "";

        long duration;

        duration = (curTimeMillis - sourceTime);

        int hour = (int) (duration / time_unit_hour);
        duration -= hour * time_unit_hour;

        int minute = (int) (duration / time_unit_minute);
        duration -= minute * time_unit_minute;

        int second = (int) (duration / time_unit_second);
        duration -= second * time_unit_second;

        time = hour + ":" + (minute < 10 ? "0" + minute : minute + "") + ":" + (second < 10 ? "0" + second : second + "");

        return time;
    }

    /**
     * Returns an empty string from two hours up. Otherwise the minutes are the total minute count
     * and the seconds are those within the last minute: 4,500,000 ms gives 75 total minutes and 0
     * seconds, so "75:00".
     */
    public static String computeTimeToStrRescue(long curTimeMillis, long sourceTime) {

        String time = "";

        long duration;

        duration = curTimeMillis - sourceTime;

        int hour = (int) (duration / time_unit_hour);
        duration -= hour * time_unit_hour;

        int minute = (int) (duration / time_unit_minute);
        duration -= minute * time_unit_minute;

        int second = (int) (duration / time_unit_second);
        duration -= second * time_unit_second;

        //超过2小时
        if (hour >= 2) {
            return "";
        }


        // 总分钟数
        minute = (int) ((curTimeMillis - sourceTime) / time_unit_minute);

        time = (minute < 10 ? "0" + minute : minute + "") + ":" + (second < 10 ? "0" + second : second + "");

        return time;
    }

    /**
     * Chooses the unit by size: over 30 days returns "", over one day formats the day count, over
     * one hour formats hours and minutes, and otherwise formats minutes and seconds, using
     * Locale.CHINA templates.
     */
    public static String computeTimeToStrFix(long curTimeMillis, long sourceTime) {

        String time = "";

        long duration;

        duration = curTimeMillis - sourceTime;

        int day = (int) (duration / time_unit_day);
        duration -= day * time_unit_day;
        int hour = (int) (duration / time_unit_hour);
        duration -= hour * time_unit_hour;

        int minute = (int) (duration / time_unit_minute);
        duration -= minute * time_unit_minute;

        int second = (int) (duration / time_unit_second);
        duration -= second * time_unit_second;

        // The 30-day bound is 2,592,000,000 ms, which exceeds the int range, so the product is
        // computed as long.
        if (curTimeMillis - sourceTime > (long)1000 * 60 * 60 * 24 * 30) {//30天，不显示
            return "";
        }
        else if (curTimeMillis - sourceTime > (long)1000 * 60 * 60 * 24) {
            time = String.format(Locale.CHINA, "", day);
        } else if (curTimeMillis - sourceTime > time_unit_hour) {
            time = String.format(Locale.CHINA, "", hour, minute);
        } else {
            time = String.format(Locale.CHINA, "", minute, second);
        }


        return time;
    }

    /**
     * Leaves out the hour part when it is zero: 65,000 ms gives "01:05", while 3,661,000 ms gives
     * "1:01:01".
     */
    public static String computeTimeToStr(long duration) {

        String time = "";

        int hour = (int) (duration / time_unit_hour);
        duration -= hour * time_unit_hour;

        int minute = (int) (duration / time_unit_minute);
        duration -= minute * time_unit_minute;

        int second = (int) (duration / time_unit_second);
        duration -= second * time_unit_second;

        String timeMinute = "" + minute;
        if (minute < 10) {
            timeMinute = "0" + minute;
        }

        String timeSecond = "" + second;
        if (second < 10) {
            timeSecond = "0" + second;
        }

        if (hour == 0) {
            time = timeMinute + ":" + timeSecond;
        } else {
            time = hour + ":" + timeMinute + ":" + timeSecond;
        }



        return time;
    }

    /**
     * 根据秒数返回格式化的时长, 超过30天返回空串
     * @param second
     * @return
     */
    public static String computeTimeToStrSecond(long second) {
        // The seconds are turned into milliseconds first, so from here on "second" holds
        // milliseconds. All later thresholds compare milliseconds, and the long casts keep each
        // field product out of int arithmetic.
        second *= 1000;
        String time = "";

        long duration;

        duration = second;

        int day = (int) (duration / time_unit_day);
        duration -= (long)day * time_unit_day;
        int hour = (int) (duration / time_unit_hour);
        duration -= (long)hour * time_unit_hour;

        int minute = (int) (duration / time_unit_minute);
        duration -= (long)minute * time_unit_minute;

        int s = (int) (duration / time_unit_second);
        duration -= (long)s * time_unit_second;

        if (second > (long)1000 * 60 * 60 * 24 * 30) {//30天，不显示
            return "";
        }
        else if (second > (long)1000 * 60 * 60 * 24) {
            time = String.format(Locale.CHINA, "", day);
        } else if (second > time_unit_hour) {
            time = String.format(Locale.CHINA, "", hour, minute, s);
        } else {
            time = String.format(Locale.CHINA, "", minute, s);
        }


        return time;
    }

    public static String getHHmmOfDate2(String startTime) {
        // Empty or null input, and any parse failure, produce the "--:--" placeholder.
        if (TextUtils.isEmpty(startTime)) return "--:--";

        // Text longer than 16 characters, such as text with a ":ss" seconds part, is cut to
        // "yyyy-MM-dd HH:mm" length so that it parses with the shorter pattern.
        if (startTime.length() > "yyyy-MM-dd HH:mm".length()) {
            startTime = startTime.substring(0, "yyyy-MM-dd HH:mm".length());
        }

        String result = "--:--";
        try {
            DateTimeFormatter pattern = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm");
            DateTime dateTime = DateTime.parse(startTime, pattern);
            result = dateTime.toString("", Locale.CHINA);
        } catch (Exception e) {
            WXBLog.INSTANCE.e(() -> Logger.e(e, e.getMessage()));
        }
        return result;
    }

    public static String getDistance(int distance) {
        StringBuilder sb = new StringBuilder();

        // Values below 1000 print as the whole number. From 1000 up, the thousands are followed by
        // one truncated decimal digit, so 1580 gives "1.5" followed by the suffix.
        if (distance < 0) {
            sb.append("");
        } else if (distance < 1000) {
            sb.append(distance).append("");
        } else {
            int mainPart = distance / 1000;
            int decimalPoint = (distance % 1000) / 100;
            sb.append(mainPart).append(".").append(decimalPoint).append("");
        }

        return sb.toString();
    }

    /**
     * 获取平均每阶用时
     *
     * @param timeStepS 每阶用时  单位,秒
     * @return
     */
    public static String getTimeStep(int timeStepS) {
        StringBuilder sb = new StringBuilder();
        if (timeStepS < 0) {
            sb.append("");
        } else if (timeStepS < 60) {
            sb.append("00:").append(timeStepS);
        } else if (timeStepS < 3600) { // 小于一小时
            int m = timeStepS / 60;
            int s = timeStepS % 60;
            sb = new StringBuilder(String.format(Locale.CHINESE, "", m, s));
        } else {
            int h = timeStepS / 3600;
            int m = (timeStepS % 3600) / 60;
            int s = timeStepS % 60;
            sb = new StringBuilder(String.format(Locale.CHINESE, "", h, m, s));
        }

        return sb.toString();
    }

    public static String getTime(int timeS) {
        StringBuilder sb = new StringBuilder();
        if (timeS < 0) {
            sb.append("");
        } else if (timeS < 60) {
            sb.append(timeS).append("");
        } else if (timeS < 3600) {
            // Minutes are rounded up when any seconds remain: 61 s gives 2 and 120 s gives exactly
            // 2.
            int m = timeS / 60;

            if (timeS % 60 != 0) {//向上取整
                m += 1;
            }

            sb.append(m).append("");
        } else if (timeS < 3600 * 24) {
            int h = timeS / 3600;
            int m = (timeS % 3600) / 60;

            // Any leftover seconds add one minute, so 3601 s gives 1 hour and 1 minute, while
            // exactly 3600 s gives 1 hour with no minute part.
            if (timeS % 60 != 0) {//向上取整
                m += 1;
            }

            if (m != 0) {//有分钟
                sb.append(h).append("").append(m).append("");
            } else {
                sb.append(h).append("");
            }
        } else {
            int d = timeS / (3600 * 24);

            // Days are rounded up as well: 86,401 s gives 2 days.
            if (timeS % (3600 * 24) != 0) {//向上取整
                d += 1;
            }

            sb.append(d).append("");
        }

        return sb.toString();
    }

    /**
     * 获取当前服务器环境,默认输出:"product"
     *
     * @return
     */
    public static String getServerCode() {
        String serverCode = LocalCache.getServerCode();

        // A null, empty or blank cached code falls back to "product".
        if (serverCode == null || serverCode.trim().length() == 0) {
            serverCode = "product";
        }

        return serverCode;
    }

    /**
     * 获取一个保留两位小数的数字
     *
     * @param number
     * @return
     */
    public static double getTwoDecimal(double number) {
        // DecimalFormat rounds half-even by default and "#.00" keeps two decimals, so 3.14159
        // becomes "3.14" and then 3.14, while 0.5 formats as ".50" and parses back as 0.5.
        DecimalFormat df = new DecimalFormat("#.00");
        return Double.valueOf(df.format(number));
    }

    /**
     * 長整型毫秒數轉日期
     *
     * @param time
     * @param formate YYYY_MM_DD_FORMATER , HH_MM_SS, YYYY_MM_DD_hh_MM_SS_FORMATER, HH_MM...
     * @return
     */
    public static String convertDate(long time, final String formate) {
        Date date = new Date(time);
        // A new SimpleDateFormat is made on each call because the class is not thread-safe; the
        // default time zone and locale apply.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formate);
        return simpleDateFormat.format(date);
    }

    public static double string2Double(String value) {
        // Commas are removed as thousands separators, so "1,234.5" gives 1234.5. Null or
        // unparseable input gives -0.0, which is == 0.0 but differs from 0.0 under Double.equals
        // and Double.compare.
        final double defValue = -0.0;
        try {
            value = value.replace(",", "");
            return Double.parseDouble(value);
        }catch (Exception e){
            return defValue;
        }
    }

    public static void startForegroundService(Context context, Intent intent){
        // From API 26 a service started in the background must go through startForegroundService,
        // and it must then call startForeground soon after; older versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        }
        else {
            context.startService(intent);
        }
    }

    /**
     * 拼接小区名称和电梯名
     * @param plotName
     * @param liftName
     * @return
     */
    public static String getLiftDescription(String plotName, String liftName) {
        // Avoids repeating the plot name: plot "A" with lift "A3" gives "A3", and with lift "3"
        // gives "A3" by concatenation.
        if (TextUtils.isEmpty(plotName) && TextUtils.isEmpty(liftName)) {
            return "";
        } else if (TextUtils.isEmpty(plotName)) {
            return liftName;
        } else if (TextUtils.isEmpty(liftName)) {
            return plotName;
        } else if (liftName.startsWith(plotName)) {
            return liftName;
        } else {
            return plotName + liftName;
        }
    }

    /**
     * Characters from 0 to 255 go through specialCharConvert and stay mostly literal. Any other
     * character is encoded in the given charset, and each byte is written as an uppercase %XX, so
     * a CJK character in UTF-8 becomes three %XX groups.
     */
    public static String encodeString(String src, String charsetname)
    {
        if (TextUtils.isEmpty(src))
        {
            return "";
        }
        StringBuffer strBufRet = new StringBuffer();
        // 遍历所有字符进行URL编码
        for (int i = 0; i < src.length(); i++)
        {
            char chCurrent = src.charAt(i);
            if (((int) chCurrent) >= 0 && ((int) chCurrent) <=255){
                strBufRet.append(specialCharConvert(chCurrent));
            }else{
                byte[] bytes = new byte[0];
                try {
                    bytes = String.valueOf(chCurrent).getBytes(charsetname);
                }catch (Exception e){
                    System.out.println(e);
                }

                for(int j=0;j<bytes.length;j++)
                {
                    int k = bytes[j];
                    if (k < 0)
                        k += 256;
                    strBufRet.append(("%" + Integer.toHexString(k)).toUpperCase());
                }
            }
        }
        return strBufRet.toString();
    }

    /**
     * Percent-escapes '%', '&' and '#', and gives fixed replacements for '/', '+' and '?'; every
     * other character, including a space, is returned unchanged.
     */
    private static String specialCharConvert(char chCurrent){
        switch (chCurrent){
            case '/':
                return "";
            case '%':
                return "%25";
            case '+':
                return "";
            case '&':
                return "%26";
            case '?':
                return "";
            case '#':
                return "%23";
            default:
                return chCurrent + "";
        }
    }

    public static class MoneyUtil {
        public static String formatMoney(double money) {
            // Groups thousands and always shows two decimals: 1234567.891 gives "1,234,567.89",
            // and 5 gives "5.00".
            DecimalFormat df = new DecimalFormat("###,##0.00");
            return df.format(money);
        }

        public static String formatMoneyWithSign(double money) {
            // Positives get a "+" prefix. The "-#" negative subpattern supplies only the prefix
            // and reuses the positive number format, so -1234.5 gives "-1,234.50" and 0 gives
            // "+0.00".
            DecimalFormat df = new DecimalFormat("+###,##0.00;-#");
            return df.format(money);
        }
    }

    /**
     * 账号没有权限登录
     * @param code
     * @return
     */
    public static boolean isCsdnLoginStateError(int code) {
        // Only HTTP-style 401 counts here; it is separate from the 701 to 705 range checked by
        // isLoginStateError.
        return code == 401;
    }

    public static boolean isLoginStateError(int code) {
        // True only for the five codes 701 through 705 inclusive.
        return code == 701
                || code == 702
                || code == 703
                || code == 704
                || code == 705;
    }
}
