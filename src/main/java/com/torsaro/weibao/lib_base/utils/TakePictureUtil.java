/*
 * Creates target files for camera photos and launches the camera app to write into them through a
 * FileProvider URI. It can also make saved photos visible in the gallery. The LocalCache
 * save-to-phone setting decides both where the file is created (public Pictures or the app cache)
 * and whether galleryAddPicIfNeed broadcasts a media scan. Each camera launcher clears
 * AlarmTipSetting.showAlarmTipEnable on its path to starting the camera. The photo then comes back
 * through the caller's onActivityResult under the given request code.
 */
package com.torsaro.weibao.lib_base.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.alarm.AlarmTipSetting;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TakePictureUtil {

    /**
     * 创建用于保存图片的文件
     */
    public static File createPublicOrCacheImageFile(Context context) throws IOException {
        // 生成图片文件
        File imageFile;
        // The same setting is read again by galleryAddPicIfNeed, so while it is unchanged, only
        // files placed in the public directory get scanned.
        if (LocalCache.isEnableSavePicToPhone()) {
            imageFile = createPublicImageFile();
        } else {
            imageFile = createCacheImageFile(context);
        }
        return imageFile;
    }

    /**
     * 创建存放在相册里的图片文件
     */
    public static File createPublicImageFile() throws IOException {
        // 创建一个图片名称
        String imageFileName;
        // The timestamp has one-second resolution. createTempFile appends random digits, so two
        // files made in the same second still get distinct names.
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        imageFileName = "JPEG_" + timeStamp + "_";

        // 获取图片存放目录
        File storageDir;
        storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        return createTempFile(imageFileName, storageDir);
    }

    public static File createCacheImageFile(Context context) throws IOException {
        // 创建一个图片名称
        String imageFileName;
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        imageFileName = "JPEG_" + timeStamp + "_";

        // 获取图片存放目录
        File storageDir;
        // Files here are private to the app and are not added to the gallery.
        storageDir = context.getCacheDir();

        return createTempFile(imageFileName, storageDir);
    }

    private static File createTempFile(String imageFileName, File storageDir) throws IOException {
        // createTempFile creates the empty file on disk immediately. It throws IOException if the
        // directory is missing or not writable.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    // 如果开启保存到相册的选项，将新增的文件加到相册图片，否则什么都不做
    public static void galleryAddPicIfNeed(Context context, String photoPath) {
        if(LocalCache.isEnableSavePicToPhone()) {
            galleryAddPic(context, photoPath);
        }
    }

    public static void galleryAddPicIfNeed(Context context, File file) {
        if (LocalCache.isEnableSavePicToPhone()) {
            galleryAddPic(context, file);
        }
    }

    public static void galleryAddPic(Context context, String photoPath) {
        File file = new File(photoPath);
        galleryAddPic(context, file);
    }

    // 将新增的文件加到相册图片
    public static void galleryAddPic(Context context, File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    // 调用相机拍照
    public static void dispatchTakePictureIntent(FragmentActivity activity, File file, int requestCode) {
        // All three permissions must be granted for granted to be true; otherwise only a refusal
        // toast is shown.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                // Here the flag is cleared before the camera app is resolved, so it is cleared
                // even if no camera app exists.
                AlarmTipSetting.showAlarmTipEnable = false; // 标记展示警告弹窗不可用
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Ensure that there's a camera activity to handle the intent
                if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
                    File photoFile = file;
                    if (photoFile != null) {
                        // Continue only if the File was successfully created
                        Uri photoURI = FileProvider.getUriForFile(activity, "com.torsaro.wxb.an.gz.photoprovider", photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        // With EXTRA_OUTPUT set, the camera writes the full image into the file,
                        // so callers read the photo from that file rather than from the result
                        // intent.
                        activity.startActivityForResult(takePictureIntent, requestCode);
                    }
                }
            } else {
                CustomToast.showToast(R.string.permission_refuse);
            }
        });
    }

    /**
     * Performs no permission request, so the caller must already hold CAMERA if the app declares
     * it.
     */
    public static void dispatchTakePictureIntent(Activity activity, File file, int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            AlarmTipSetting.showAlarmTipEnable = false; // 标记展示警告弹窗不可用
            File photoFile = file;
            if (photoFile != null) {
                // Continue only if the File was successfully created
                Uri photoURI = FileProvider.getUriForFile(activity, "com.torsaro.wxb.an.gz.photoprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                activity.startActivityForResult(takePictureIntent, requestCode);
            }
        }
    }

    /**
     * context supplies the package manager and the FileProvider URI. Starting through the fragment
     * sends the result to the fragment's onActivityResult.
     */
    public static void dispatchTakePictureIntent(Context context, Fragment fragment, File file, int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            AlarmTipSetting.showAlarmTipEnable = false; // 标记展示警告弹窗不可用
            File photoFile = file;
            if (photoFile != null) {
                // Continue only if the File was successfully created
                Uri photoURI = FileProvider.getUriForFile(context, "com.torsaro.wxb.an.gz.photoprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                fragment.startActivityForResult(takePictureIntent, requestCode);
            }
        }
    }

}
