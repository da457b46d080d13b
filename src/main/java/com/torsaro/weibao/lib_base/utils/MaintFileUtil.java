/*
 * Keeps photo files for maintenance orders in app-private storage, under a folder per user guid
 * and order number. Outside photos are copied into an outsite folder, and task, sign and remark
 * photos are copied or recompressed into a src folder. Per-order cleanup empties those folders and
 * an imagewater folder in the cache directory. A background sweep asks the server for each order
 * that still has src photos and clears it once the order is complete or obsolete. The copy
 * overloads stream bytes in 1024-byte chunks, and generated names share one date formatter.
 */
package com.torsaro.weibao.lib_base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.request.MaintOrderRequest;
import com.torsaro.weibao.lib_network.bull.response.ContentResponse;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MaintFileUtil {
    private static final String TAG = "MaintFileUtil";

    /**
     * Pattern gives a millisecond-resolution prefix for generated photo names; it is shared by all
     * name-building methods.
     */
    private static SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);

    /**
     * 复制维保外部照片
     */
    public static @NonNull File copyOutSitePhoto(@NonNull Context context, @NonNull MaintenanceOrder maintenanceOrder, @NonNull String outsitePhotoPath) throws IOException {
        File srcFile = new File(outsitePhotoPath);
        if (!srcFile.exists()) {
            throw new FileNotFoundException(String.format("file:%s not exists.", outsitePhotoPath));
        }
        if (!srcFile.isFile()) {
            throw new IOException(String.format("file:%s is not a file.", outsitePhotoPath));
        }
        String fileName = srcFile.getName();
        String orderNo = maintenanceOrder.getOrderNo();
        File filesDir = context.getFilesDir();
        // The outside photo keeps its original file name, so copying a file with the same name
        // again overwrites the earlier copy in outsite.
        File photoDir = new File(filesDir, String.format(Locale.CHINA, "%d/maintenance/%s/outsite", LocalCache.getUserGuid(), orderNo));
        if (!photoDir.exists()) {
            // A false result from mkdirs becomes an IOException; otherwise both branches copy the
            // file the same way.
            if (!photoDir.mkdirs()) {
                throw new IOException(String.format("mkdirs error:%s", photoDir.getAbsolutePath()));
            } else {
                File destFile = new File(photoDir, fileName);
                copy(srcFile, destFile);
                return destFile;
            }
        } else {
            File destFile = new File(photoDir, fileName);
            copy(srcFile, destFile);
            return destFile;
        }
    }

    /**
     * 复制每个任务涉及的原始照片
     */
    public static @NonNull File copyMaintenancePhoto(@NonNull Context context, @NonNull MaintenanceOrder maintenanceOrder, @NonNull String originalPhotoPath) throws IOException {
        File srcFile = new File(originalPhotoPath);
        if (!srcFile.exists()) {
            throw new FileNotFoundException(String.format("file:%s not exists.", originalPhotoPath));
        }
        if (!srcFile.isFile()) {
            throw new IOException(String.format("file:%s is not a file.", originalPhotoPath));
        }
        String originalFileName = srcFile.getName();
        // A timestamp prefix is added to the original name, for example IMG.jpg becomes
        // <yyyyMMdd_HHmmssSSS>_IMG.jpg in the src folder.
        String fileName = String.format("%s_%s", pathSimpleDateFormat.format(new Date()), originalFileName);
        String orderNo = maintenanceOrder.getOrderNo();
        File filesDir = context.getFilesDir();
        File photoDir = new File(filesDir, String.format(Locale.CHINA, "%d/maintenance/%s/src", LocalCache.getUserGuid(), orderNo));
        if (!photoDir.exists()) {
            if (!photoDir.mkdirs()) {
                throw new IOException(String.format("mkdirs error:%s", photoDir.getAbsolutePath()));
            } else {
                File destFile = new File(photoDir, fileName);
                copy(srcFile, destFile);
                return destFile;
            }
        } else {
            File destFile = new File(photoDir, fileName);
            copy(srcFile, destFile);
            return destFile;
        }
    }

    /**
     * Same checks, naming and src folder as copyMaintenancePhoto, but the file is written as a
     * downscaled JPEG instead of a byte copy, while keeping the original extension in its name.
     */
    public static @NonNull File compressSignPhoto(@NonNull Context context, @NonNull MaintenanceOrder maintenanceOrder, @NonNull String originalPhotoPath) throws IOException {
        File srcFile = new File(originalPhotoPath);
        if (!srcFile.exists()) {
            throw new FileNotFoundException(String.format("file:%s not exists.", originalPhotoPath));
        }
        if (!srcFile.isFile()) {
            throw new IOException(String.format("file:%s is not a file.", originalPhotoPath));
        }
        String originalFileName = srcFile.getName();
        String fileName = String.format("%s_%s", pathSimpleDateFormat.format(new Date()), originalFileName);
        String orderNo = maintenanceOrder.getOrderNo();
        File filesDir = context.getFilesDir();
        File photoDir = new File(filesDir, String.format(Locale.CHINA, "%d/maintenance/%s/src", LocalCache.getUserGuid(), orderNo));
        if (!photoDir.exists()) {
            if (!photoDir.mkdirs()) {
                throw new IOException(String.format("mkdirs error:%s", photoDir.getAbsolutePath()));
            } else {
                return compressSignPhoto(srcFile, fileName, photoDir);
            }
        } else {
            return compressSignPhoto(srcFile, fileName, photoDir);
        }
    }

    /**
     * Decodes in two passes. The first, with inJustDecodeBounds, reads only the dimensions into
     * options. ImageUtil.calculateInSampleSize then turns them into a sample size for a 500 by 500
     * target, and the second pass decodes at that size before the JPEG is written at quality 80.
     */
    private static @NonNull File compressSignPhoto(@NonNull File srcFile, @NonNull String fileName, @NonNull File destDir) throws IOException {
        File destFile = new File(destDir, fileName);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcFile.getAbsolutePath(), options);
        BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
        sampleOptions.inSampleSize = ImageUtil.calculateInSampleSize(options, 500, 500);
        // An undecodable file yields null here, which is reported as an IOException instead of
        // writing an image.
        Bitmap bitmap = BitmapFactory.decodeFile(srcFile.getAbsolutePath(), sampleOptions);
        if (bitmap == null) {
            throw new IOException(String.format("file:%s can not be decoded.", srcFile.getAbsolutePath()));
        }
        // try-with-resources closes the stream even if compress throws; recycle is reached only
        // after a successful write.
        try (FileOutputStream fos = new FileOutputStream(destFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        }
        bitmap.recycle();
        return destFile;
    }

    /**
     * 压缩每个任务涉及到的备注照片
     */
    public static @NonNull ArrayList<File> compressRemarkPhotoList(@NonNull Context context, @NonNull MaintenanceOrder maintenanceOrder, @NonNull List<String> originalPhotoPathList) throws IOException {
        // Paths are compressed in list order; the first failure throws, and files already written
        // stay on disk without being returned. An empty list returns an empty list.
        ArrayList<File> fileList = new ArrayList<>();
        for (String originalPhotoPath : originalPhotoPathList) {
            File compressedImage = compressRemarkPhoto(context, maintenanceOrder, originalPhotoPath);
            fileList.add(compressedImage);
        }
        return fileList;
    }

    /**
     * 压缩每个任务涉及到的备注照片
     */
    public static @NonNull File compressRemarkPhoto(@NonNull Context context, @NonNull MaintenanceOrder maintenanceOrder, @NonNull String originalPhotoPath) throws IOException {
        File srcFile = new File(originalPhotoPath);
        if (!srcFile.exists()) {
            throw new FileNotFoundException(String.format("file:%s not exists.", originalPhotoPath));
        }
        if (!srcFile.isFile()) {
            throw new IOException(String.format("file:%s is not a file.", originalPhotoPath));
        }
        // Remark photos drop the original name and get only the timestamp plus .jpg, in the same
        // src folder as task photos.
        String fileName = String.format("%s.jpg", pathSimpleDateFormat.format(new Date()));
        String orderNo = maintenanceOrder.getOrderNo();
        File filesDir = context.getFilesDir();
        File photoDir = new File(filesDir, String.format(Locale.CHINA, "%d/maintenance/%s/src", LocalCache.getUserGuid(), orderNo));
        if (!photoDir.exists()) {
            if (!photoDir.mkdirs()) {
                throw new IOException(String.format("mkdirs error:%s", photoDir.getAbsolutePath()));
            } else {
                // Reuses the sign-photo helper, so remark photos get the same 500 by 500 sampling
                // and JPEG quality.
                return compressSignPhoto(srcFile, fileName, photoDir);
            }
        } else {
            return compressSignPhoto(srcFile, fileName, photoDir);
        }
    }

    /**
     * 清理某个任务所产生的照片
     */
    public static void clearMaintPhotos(Context context, String orderNo) {
        // Only direct files in these folders are deleted; the folders themselves and any nested
        // folders stay. src and outsite are resolved under filesDir, while imagewater is resolved
        // under cacheDir.
        File filesDir = context.getFilesDir();
        File cacheDir = context.getCacheDir();
        File srcDir = new File(filesDir, String.format(Locale.CHINA, "%d/maintenance/%s/src", LocalCache.getUserGuid(), orderNo));
        File waterImageDir = new File(cacheDir, String.format(Locale.CHINA, "%d/maintenance/%s/imagewater", LocalCache.getUserGuid(), orderNo));
        File outsiteDir = new File(filesDir, String.format(Locale.CHINA, "%d/maintenance/%s/outsite", LocalCache.getUserGuid(), orderNo));
        removeFilesInFolder(srcDir);
        removeFilesInFolder(waterImageDir);
        removeFilesInFolder(outsiteDir);
    }

    /**
     * Runs a background sweep. It lists order folders under filesDir/<guid>/maintenance whose src
     * subfolder has entries, waits 5 seconds, and fetches each order's content using the folder
     * name as the order number. It clears the photos of orders that are complete or obsolete and
     * emits one true or false per folder. The subscription goes into compositeDisposable, so
     * disposing it cancels the sweep.
     */
    public static void clearHistoryMaintPhotos(Context context, CompositeDisposable compositeDisposable) {
        File filesDir = context.getFilesDir();
        File maintDir = new File(filesDir, String.format(Locale.CHINA, "%d/maintenance", LocalCache.getUserGuid()));

        compositeDisposable.add(Observable.just(maintDir)
                .flatMap(fileOrFolder -> {
                    ArrayList<File> folders = new ArrayList<>();
                    // A missing maintenance folder, or order folders with a missing or empty src,
                    // emit nothing, so those orders are never queried.
                    if (fileOrFolder.exists() && fileOrFolder.isDirectory()) {
                        File[] files = fileOrFolder.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                if (file.isDirectory()) {
                                    File srcFolder = new File(file, "src");
                                    if (srcFolder.exists() && srcFolder.isDirectory()) {
                                        String[] names = srcFolder.list();
                                        if (names != null && names.length > 0) {
                                            folders.add(file);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return Observable.fromIterable(folders);
                })
                .delay(5, TimeUnit.SECONDS)
                .flatMap(folder -> {
                    String name = folder.getName();
                    // The folder name is the order number, following the path layout used by the
                    // copy and compress methods.
                    return ServerManagerV2.INS.getBullService().getMaintContent(new MaintOrderRequest(name));
                })
                .map(r -> {
                    // Non-200 replies, missing data or order, and any other status emit false and
                    // leave the files. A failing request terminates the whole stream in the error
                    // handler, so the remaining folders are not processed.
                    if (r.getCode() == 200) {
                        ContentResponse data = r.getData();
                        if (data != null) {
                            MaintenanceOrder maintenanceOrder = data.getMaintOrder();
                            if (maintenanceOrder != null) {
                                MaintOrderState maintOrderState =
                                        MaintOrderState.convertFromInt(maintenanceOrder.getStatus());
                                switch (maintOrderState) {
                                    case Maint_TYPE_COMPLETE:
                                    case Maint_TYPE_OBSOLETE: {
                                        // 删除所有照片
                                        clearMaintPhotos(context, maintenanceOrder.getOrderNo());
                                        return true;
                                    }
                                }
                            }
                        }
                    } else {
                        String message = r.getMessage();
                    }
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    WXBLog.INSTANCE.d(TAG, String.format("clearHistoryMaintPhotos: result = %b", result));
                }, (throwable) -> {
                    WXBLog.INSTANCE.e(TAG, "clearHistoryMaintPhotos: ", throwable);
                }));
    }

    /**
     * The String overload checks existence and type first; the File overload relies on
     * FileInputStream to throw when the source cannot be opened.
     */
    public static void copy(@NonNull String src, @NonNull String dest) throws IOException {
        File srcFile = new File(src);
        File destFile = new File(dest);
        if (!srcFile.exists()) {
            throw new FileNotFoundException(String.format("file:%s not exists.", src));
        }
        if (!srcFile.isFile()) {
            throw new IOException(String.format("file:%s is not a file.", src));
        }
        copy(srcFile, destFile);
    }

    /**
     * read returns -1 at end of stream, which ends the loop. The destination is opened without
     * append, so an existing file is overwritten.
     */
    public static void copy(@NonNull File srcFile, @NonNull File destFile) throws IOException {
        try (InputStream is = new FileInputStream(srcFile);
             OutputStream os = new FileOutputStream(destFile)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        }
    }

    public static void copy(@NonNull InputStream is, @NonNull File destFile) throws IOException {
        // 复制完成后关闭传入的输入流
        try (InputStream input = is;
             OutputStream os = new FileOutputStream(destFile)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = input.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        }
    }

    public static void removeFile(@NonNull File destFile) {
        // deleteOnExit only registers the file for deletion when the JVM terminates normally; the
        // file stays in place until then.
        destFile.deleteOnExit();
    }

    /**
     * The result of each delete is ignored, so entries that cannot be removed, such as non-empty
     * subfolders, remain without any error. A missing folder does nothing.
     */
    public static void removeFilesInFolder(@NonNull File folder) {
        //如果它是一个文件夹
        if (folder.exists() && folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    //逐个删除其中的条目
                    file.delete();
                }
            }
        }
    }
}
