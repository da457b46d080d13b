/*
 * Offers a two-choice dialog to take a photo with the camera or pick one from the gallery, and
 * opens a preview of a list of image paths. The camera choice goes through TakePictureUtil with a
 * request code, so its result comes back through the activity's onActivityResult. The gallery
 * choice uses the caller's ActivityResultLauncher with an image MIME filter, so its result arrives
 * in that launcher's callback.
 */
package com.torsaro.weibao.lib_base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultLauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

public class PictureHelper  {

    /**
     * Throwing here blocks instantiation even through reflection; all members are static.
     */
    private PictureHelper() {
        throw new RuntimeException("no pictureHelper");
    }

    /**
     * 拍照或选择图片
     * @param activity
     * @param requestCodeTake 拍照时的requestCode
     * @param pictureLauncher 选图时的launcher
     * @param photoFile     拍照时图片存储文件
     * @param pictureList   选择图片后的存储变量
     * @param maxPicCount   最大图片数量
     * @param dialogTheme   对话框主题
     */
    public static void takeOrSelectPicture(Activity activity,
                                           int requestCodeTake,
                                           ActivityResultLauncher<String> pictureLauncher,
                                           File photoFile,
                                            ArrayList<String> pictureList,
                                           int maxPicCount,
                                           int dialogTheme
    ) {
        List<String> types = new ArrayList<>();
        types.add("拍照");
        types.add("从手机相册选择");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.select_dialog_singlechoice);
        adapter.addAll(types);
        new AlertDialog.Builder(activity, dialogTheme).setTitle("请选择")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setSingleChoiceItems(adapter, -1, (dialog, which) -> {
                    if(which == 0) {
                        // Because activity is declared as Activity, this resolves to the overload
                        // that asks for no runtime permissions. The CAMERA permission must already
                        // be granted by the caller.
                        TakePictureUtil.dispatchTakePictureIntent(activity, photoFile, requestCodeTake);
                    } else {
                        pictureLauncher.launch("image/*"); // 选择照片
                    }
                    // The dialog is dismissed after the launch call, whichever branch ran.
                    dialog.dismiss();
                }).show();
    }

    // 图片预览
    public static void previewPicture(Activity activity, ArrayList<String> pictureList, int index, boolean canEdit) {
        // A null or empty list returns without opening the preview screen.
        if (pictureList == null || pictureList.size() == 0) {
            return;
        }
        // canEdit only controls whether the preview shows its delete button.
        PhotoPreview.builder()
                .setPhotos(pictureList)
                .setCurrentItem(index)
                .setShowDeleteButton(canEdit)
                .start(activity);
    }
}
