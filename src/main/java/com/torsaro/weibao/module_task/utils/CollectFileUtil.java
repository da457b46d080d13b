/*
 * Copies collected photos into a per-user folder, user guid/collect/src, under the app's private
 * files directory, and clears that folder. Both copyCollectPhoto overloads build a file name from
 * a yyyyMMdd_HHmmssSSS timestamp, create the folder if it is missing, and delegate to a copy
 * method. The Uri version names the file with the timestamp alone, while the path version appends
 * an underscore and the source file name.
 */
package com.torsaro.weibao.module_task.utils;

import android.content.Context;
import android.net.Uri;

import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.compress.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 采集文件工具类
 */
public class CollectFileUtil {
    private static final String TAG = "CollectFileUtil";

    private static SimpleDateFormat pathSimpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);

    /**
     * 从Uri操作
     */
    public static File copyCollectPhoto(Context context, Uri srcUri) throws IOException {
        // Opening the stream makes a Uri that cannot be opened fail with an exception before any
        // folder is created. The stream is then closed unread, and FileUtil.copy does the actual
        // reading.
        InputStream is = context.getContentResolver().openInputStream(srcUri);
        if (is != null) {
            is.close();
        }

        String fileName = String.format("%s", pathSimpleDateFormat.format(new Date()));

        File filesDir = context.getFilesDir();
        File dir = new File(filesDir, String.format(Locale.CHINA, "%d/collect/src", LocalCache.getUserGuid()));
        // If the folder is missing and mkdirs cannot create it, an IOException is thrown.
        // Otherwise both branches copy the same way and return the new file.
        if (!dir.exists()) {
            if (dir.mkdirs()) {
                File file = new File(dir, fileName);
                copy(context, srcUri, file);
                return file;
            } else {
                throw new IOException(String.format("mkdirs error:%s", dir.getAbsolutePath()));
            }
        } else {
            File file = new File(dir, fileName);
            copy(context, srcUri, file);
            return file;
        }
    }

    /**
     * 从File操作
     */
    public static File copyCollectPhoto(Context context, String srcFilepath) throws IOException {
        File srcFile = new File(srcFilepath);
        // Before anything is written, a missing path throws FileNotFoundException and a directory
        // path throws IOException.
        if (!srcFile.exists()) {
            throw new FileNotFoundException(String.format("file:%s not exists.", srcFilepath));
        }

        if (!srcFile.isFile()) {
            throw new IOException(String.format("file:%s is not a file.", srcFilepath));
        }

        String name = srcFile.getName();
        String fileName = String.format("%s_%s", pathSimpleDateFormat.format(new Date()), name);

        File filesDir = context.getFilesDir();
        File dir = new File(filesDir, String.format(Locale.CHINA, "%d/collect/src", LocalCache.getUserGuid()));
        if (!dir.exists()) {
            if (dir.mkdirs()) {
                File file = new File(dir, fileName);
                copy(srcFile, file);
                return file;
            } else {
                throw new IOException(String.format("mkdirs error:%s", dir.getAbsolutePath()));
            }
        } else {
            File file = new File(dir, fileName);
            copy(srcFile, file);
            return file;
        }
    }

    public static void clearCollectPhotos(Context context) {
        File filesDir = context.getFilesDir();
        File dir = new File(filesDir, String.format(Locale.CHINA, "%d/collect/src", LocalCache.getUserGuid()));
        // Deletes only direct children and keeps the folder itself; File.delete also leaves any
        // non-empty subfolder in place.
        removeFilesInFolder(dir);
    }

    public static void copy(String srcPath, String dstPath) throws IOException {
        File srcFile = new File(srcPath);
        File dstFile = new File(dstPath);

        if (!srcFile.exists()) {
            throw new FileNotFoundException(String.format("file:%s not exists.", srcPath));
        }

        if (!srcFile.isFile()) {
            throw new IOException(String.format("file:%s is not a file.", srcPath));
        }

        copy(srcFile, dstFile);
    }

    public static void copy(File srcFile, File dstFile) throws IOException {
        // try-with-resources closes both streams even when a read or write fails. FileOutputStream
        // truncates an existing destination, so it is overwritten.
        try (InputStream is = new FileInputStream(srcFile); OutputStream os = new FileOutputStream(dstFile)) {
            byte[] buf = new byte[1024];
            int len;

            // Copies through a 1 KB buffer until read reports end of stream.
            while ((len = is.read(buf)) > 0) {
                os.write(buf, 0, len);
            }
        }
    }

    public static void copy(Context context, Uri uri, File file) throws IOException {
        FileUtil.copy(context, uri, file);
    }

    public static void removeFile(File file) {
        // The file is deleted right away.
        file.delete();
    }

    public static void removeFilesInFolder(File folder) {
        // 如果文件夹存在，且是文件夹
        if (folder.exists() && folder.isDirectory()) {
            File[] files = folder.listFiles();
            for (File file : files) {
                removeFile(file);
            }
        }
    }
}
