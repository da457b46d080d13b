/*
 * Stamps maintenance photos with a text watermark and uploads the stamped copies.
 * addMaintenanceWaterMark first asks the server for its current time. Then, on the io scheduler,
 * it decodes each picture at reduced size, compress draws the time and photo source onto a copy,
 * and writeImage saves that copy as a JPEG under the cache directory. The collected paths go to
 * Utils.uploadFileList, whose result is delivered on the main thread. Nothing runs until the
 * returned Observable is subscribed, and any thrown exception ends the whole batch as an error.
 */
package com.torsaro.weibao.module_task.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.ImageUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItemPic;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.request.SystemCurrentTime;
import com.torsaro.weibao.module_task.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 图片水印工具类
 */
public class ImageWaterMarkUtil {
    private static final String TAG = "ImageWaterMarkUtil";

    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);

    /**
     * Parses the EXIF DateTime tag, which uses colons in the date part as well as the time.
     */
    private static SimpleDateFormat exifSimpleDateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.CHINA);

    /**
     * Timestamp prefix for output file names, precise to milliseconds.
     */
    private static SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);

    public static Observable<CodeMsg<List<String>>> addMaintenanceWaterMark(Context context, MaintenanceOrder order, List<MaintenanceItemPic> itemPics) {
        return ServerManagerV2.INS.getUserService().systemCurrentTime()
                .map(new Function<CodeMsg<SystemCurrentTime>, SystemCurrentTime>() {
                    @Override
                    public SystemCurrentTime apply(CodeMsg<SystemCurrentTime> msg) throws Exception {
                        // Only code 200 with non-null data continues. A login-state error is first
                        // passed to ErrorHandlerUtil, then, like any other failing code, becomes
                        // an error carrying the server message.
                        int code = msg.getCode();
                        String message = msg.getMessage();
                        if (code == 200) {
                            SystemCurrentTime systemCurrentTime = msg.getData();
                            if (systemCurrentTime != null) {
                                return systemCurrentTime;
                            } else {
                                throw new Exception("数据为空 data");
                            }
                        } else if (Utils.isLoginStateError(code)) {
                            ErrorHandlerUtil.handle(new MyException(msg));
                            throw new Exception(message);
                        } else {
                            throw new Exception(message);
                        }
                    }
                })
                .map(new Function<SystemCurrentTime, CodeMsg<List<String>>>() {
                    @Override
                    public CodeMsg<List<String>> apply(SystemCurrentTime systemCurrentTime) throws Exception {
                        // Pictures whose path is not a file, or that cannot be decoded, are
                        // skipped with a log line. pathList can therefore end up shorter than
                        // itemPics, while i stays the original index.
                        List<String> pathList = new ArrayList<>(itemPics.size());
                        for (int i = 0; i < itemPics.size(); i++) {
                            MaintenanceItemPic itemPic = itemPics.get(i);

                            File file = new File(itemPic.getPath());
                            if (!file.isFile() || !file.exists()) {
                                WXBLog.INSTANCE.e(TAG, String.format("%s is not a file or not exists.", itemPic.getPath()));
                                continue;
                            }

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // 设置这个属性，再解析图片时，不会去返回一个真实的bitmap对象，但是还是能返回一些参数。eg:options.outHeight、options.outWidth
                            options.inJustDecodeBounds = true;
                            // Only the bounds from this first decode feed the sample size. The
                            // second options object starts with default settings, so the real
                            // decode returns pixels.
                            BitmapFactory.decodeFile(itemPic.getPath(), options);

                            // 重新实例化BitmapFactory.Options对象
                            BitmapFactory.Options options2 = new BitmapFactory.Options();
                            // 设置缩放比例
                            options2.inSampleSize = ImageUtil.calculateInSampleSize(options, 500, 500);

                            Bitmap originBmp;

                            try (FileInputStream is = new FileInputStream(itemPic.getPath())) {
                                originBmp = BitmapFactory.decodeStream(is, null, options2);
                                if (originBmp == null) {
                                    WXBLog.INSTANCE.e(TAG, String.format("%s can not be decoded.", itemPic.getPath()));
                                    continue;
                                }
                                compress(context, order, systemCurrentTime, pathList, i, itemPic.getImgFrom(), itemPic.getPath(), originBmp, "maintenance");
                            }
                        }

                        // Upload happens inside this map on the io thread with whatever paths were
                        // produced, which is an empty list when every picture was skipped.
                        return Utils.uploadFileList(pathList);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Draws the original onto a new bitmap of the same size and config and writes two watermark
     * lines at the top left. It then passes the result to writeImage under cacheDir/user
     * guid/maintenance/order number/imagewater.
     */
    private static void compress(Context context, MaintenanceOrder order,
                                 SystemCurrentTime systemCurrentTime, List<String> pathList,
                                 int index, int imgFrom, String imgPath,
                                 Bitmap originBmp, String bizName)
            throws IOException {
        // 原图宽度
        int originW = originBmp.getWidth();
        // 原图高度
        int originH = originBmp.getHeight();

        Bitmap resultBmp = Bitmap.createBitmap(originW, originH, originBmp.getConfig());

        // 绘制与原图宽高相等的空白背景，并把原图绘制上去
        Canvas canvas = new Canvas(resultBmp);
        canvas.drawBitmap(originBmp, 0, 0, null);
        // The original is freed as soon as it has been drawn; only resultBmp is used from here on.
        originBmp.recycle();

        // 水印字体大小
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Math.min(originW, originH) / 70, context.getResources().getDisplayMetrics());

        // 配置画笔
        Paint textPaint = new Paint();
        // The text size above is min(width, height) / 70 in integer division, taken as dp and
        // converted to pixels. For a 1000 by 750 bitmap that is 10 dp, or 30 px on a density-3
        // screen; a side shorter than 70 gives 0.
        textPaint.setColor(ContextCompat.getColor(context, R.color.photo_water_mark));
        textPaint.setAlpha(255); // 不透明
        textPaint.setTextSize(textSize); // 字体大小
        textPaint.setAntiAlias(true);    // 抗锯齿
        textPaint.setUnderlineText(false);


        String strTime;
        String dateTimeKey = "上传时间：%s";

        // The upload time defaults to the server clock fetched earlier, not the device clock.
        String currentTimeStr = simpleDateFormat.format(new Date(systemCurrentTime.getCurrentTime()));
        String dateTimeValue = currentTimeStr;
        String lastDateTimeKey;

        try {
            // A readable, parseable EXIF DateTime switches the label to shot time. If reading or
            // parsing throws, both label and value stay as upload time, because the parse fails
            // before either is reassigned.
            ExifInterface exifInterface = new ExifInterface(imgPath);
            lastDateTimeKey = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
            if (!TextUtils.isEmpty(lastDateTimeKey)) {
                Date exifDate = exifSimpleDateFormat.parse(lastDateTimeKey);
                dateTimeValue = simpleDateFormat.format(exifDate);
                dateTimeKey = "拍摄时间：%s";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        strTime = String.format(dateTimeKey, dateTimeValue);

        // imgFrom 1 means camera; every other value is labelled as album.
        String strImgFrom = imgFrom == 1 ? "照片来自：相机" : "照片来自：相册";

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // ascent is negative, so descent minus ascent is the full line height.
        int fontHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);// 字体的高度 = ceil(descent - ascent)

        // 首行文字的基线
        int startButtom = (int) (fontHeight - fontMetrics.descent);

        // A first baseline of fontHeight minus descent puts the top of the first line at about y =
        // 0. The second line's baseline is one textSize lower, and both lines start 16 px from the
        // left edge.
        int startX = 16;
        canvas.drawText(strTime, startX, startButtom, textPaint);
        canvas.drawText(strImgFrom, startX, startButtom + textSize, textPaint);

        // 获取图片名字
        File srcFile = new File(imgPath);
        String srcFileName = srcFile.getName();

        String pathName = pathSimpleDateFormat.format(new Date());

        File filesCacheDir = context.getCacheDir();

        // The name is the timestamp, an underscore and the source file name, with .jpg appended
        // even when the source name already ends in .jpg.
        String fileName = String.format("%s_%s.jpg", pathName, srcFileName);
        String orderNo = order.getOrderNo();

        File dir = new File(filesCacheDir, String.format(Locale.CHINA, "%d/maintenance/%s/imagewater", LocalCache.getUserGuid(), orderNo));
        // As in the collect folder, a folder that mkdirs cannot create ends in an IOException
        // instead of a write.
        if (!dir.exists()) {
            if (dir.mkdirs()) {
                writeImage(pathList, index, resultBmp, fileName, dir);
            } else {
                throw new IOException(String.format("mkdirs error:%s", dir.getAbsolutePath()));
            }
        } else {
            writeImage(pathList, index, resultBmp, fileName, dir);
        }
    }

    private static void writeImage(List<String> pathList, int index, Bitmap resultBmp, String fileName, File dir) throws IOException {
        File file = new File(dir, fileName);

        WXBLog.INSTANCE.i(TAG, String.format("apply: 准备压缩 %d", index));
        // 写入缓存目录
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Uses JPEG quality 70. The bitmap is recycled right after, so nothing may use
            // resultBmp once writeImage returns.
            resultBmp.compress(Bitmap.CompressFormat.JPEG, 70, out);
            resultBmp.recycle();

            // The path is recorded only after compress returns. On IOException the failure is
            // logged and rethrown, which fails the whole Observable.
            pathList.add(file.getAbsolutePath());

            WXBLog.INSTANCE.i(TAG, String.format("apply: 压缩成功 %d", index));
        } catch (IOException e) {
            WXBLog.INSTANCE.i(TAG, String.format("apply: 压缩失败 %d", index));
            throw e;
        }
    }
}
