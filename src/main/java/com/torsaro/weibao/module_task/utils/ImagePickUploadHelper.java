/*
 * Keeps a form's images in one list, beans, which the adapter draws and every step edits. Taps on
 * the add cell create a cache file and open the take-or-pick choice. The camera's result arrives
 * through onActivityResult, and a gallery pick through the registered launcher, which copies the
 * picked content into a cache file off the main thread. Each change redraws the grid and runs
 * onChange. upload then sends only the local files and merges their new urls with the kept ones in
 * the list's order.
 */
package com.torsaro.weibao.module_task.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.lib_base.utils.TakePictureUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.user.response.CertificateImageDTO;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.ImageAddAdapter;
import com.torsaro.weibao.module_task.bean.CollectTempImageBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The photos of a form in a three-column grid: the images it already has (urls) and, when
 * editable, photos taken with the camera or picked from the gallery, up to a limit. The new photos
 * are uploaded with Utils.uploadFileList, and every image is handed on as a CertificateImageDTO.
 * Built in onCreate (it registers the gallery launcher); the activity passes its camera results to
 * onActivityResult.
 */
public class ImagePickUploadHelper {

    private final AppCompatActivity activity;
    private final int requestCodeTake;
    private final Runnable onChange;
    /**
     * Grid order; type 0 holds a local path not yet uploaded, type 1 a url already on the server.
     */
    private final List<CollectTempImageBean> beans = new ArrayList<>();
    private final ImageAddAdapter adapter;
    private final ActivityResultLauncher<String> pickLauncher;
    /**
     * Overwritten on each add tap; onActivityResult reads whichever file the latest tap created.
     */
    private File photoFile;

    public ImagePickUploadHelper(AppCompatActivity activity, RecyclerView recyclerView, boolean editable, int limit,
                                 int requestCodeTake, Runnable onChange) {
        this.activity = activity;
        this.requestCodeTake = requestCodeTake;
        this.onChange = onChange;
        pickLauncher = activity.registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPicked);
        adapter = new ImageAddAdapter(beans, editable, limit, new ImageAddAdapter.Callback() {
            @Override
            public void onClickItemImageAdd(ImageAddAdapter.AddViewHolder holder, int position) {
                try {
                    // A fresh cache file per tap; if it cannot be created, a toast is shown and
                    // nothing opens.
                    photoFile = TakePictureUtil.createCacheImageFile(activity);
                    PictureHelper.takeOrSelectPicture(activity, requestCodeTake, pickLauncher, photoFile, null, limit, R.style.wxbDialog);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "创建图片文件失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onClickItemImagePreview(ImageAddAdapter.ImageViewHolder holder, int position) {
                // Built from every bean in grid order so the tapped position indexes the same
                // image in the preview.
                ArrayList<String> sources = new ArrayList<>();
                for (CollectTempImageBean bean : beans) {
                    sources.add(bean.getType() == 0 ? bean.getLocalPath() : bean.getUrl());
                }
                PictureHelper.previewPicture(activity, sources, position, false);
            }

            @Override
            public void onClickItemImageClear(ImageAddAdapter.ImageViewHolder holder, int position) {
                beans.remove(position);
                // The removal is followed by changed so the grid and the caller see the new count.
                changed();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(adapter);
    }

    /** Shows images that are already uploaded. */
    public void addUploaded(List<CertificateImageDTO> images) {
        if (images != null) {
            for (CertificateImageDTO image : images) {
                // Kept images enter as type 1, with the url and no local path.
                beans.add(new CollectTempImageBean(null, image.getUrl(), 1, 0));
            }
        }
        changed();
    }

    public int size() {
        return beans.size();
    }

    /** Takes the camera's photo when the result is this helper's; true when it was. */
    public boolean onActivityResult(int requestCode, int resultCode) {
        // Other request codes return false so the activity can hand them elsewhere.
        if (requestCode != requestCodeTake) {
            return false;
        }
        // An empty or missing file counts as no photo, yet the result is still reported as
        // handled.
        if (resultCode == Activity.RESULT_OK && photoFile != null && photoFile.length() > 0) {
            beans.add(new CollectTempImageBean(photoFile.getAbsolutePath(), null, 0, 1));
            changed();
        }
        return true;
    }

    private void onPicked(Uri uri) {
        if (uri == null) {
            return;
        }
        // The copy runs on the io scheduler and the bean is added on the main thread; a failed
        // copy is only printed and adds nothing.
        Observable.fromCallable(() -> {
                    File file = TakePictureUtil.createCacheImageFile(activity);
                    CollectFileUtil.copy(activity, uri, file);
                    return file.getAbsolutePath();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    beans.add(new CollectTempImageBean(path, null, 0, 1));
                    changed();
                }, Throwable::printStackTrace);
    }

    private void changed() {
        adapter.notifyDataSetChanged();
        // onChange runs after every edit, so the caller can refresh from size().
        onChange.run();
    }

    /**
     * Uploads the photos taken on the device and returns every image in grid order. Blocks: call
     * it off the main thread.
     */
    public List<CertificateImageDTO> upload() throws Exception {
        List<String> paths = new ArrayList<>();
        for (CollectTempImageBean bean : beans) {
            if (bean.getType() == 0) {
                paths.add(bean.getLocalPath());
            }
        }
        List<String> urls = new ArrayList<>();
        // With no local photos, no upload request is sent.
        if (!paths.isEmpty()) {
            CodeMsg<List<String>> msg = Utils.uploadFileList(paths);
            // Anything but code 200 with exactly one url per path throws with the server's
            // message. For example, three local photos answered by two urls fail the whole call.
            if (msg.getCode() != 200 || msg.getData() == null || msg.getData().size() != paths.size()) {
                throw new Exception(msg.getMessage());
            }
            urls = msg.getData();
        }
        List<CertificateImageDTO> images = new ArrayList<>();
        // Walks the beans in the same order the paths were gathered, so the n-th local bean takes
        // the n-th url: beans [kept A, local x, local y] with urls [u1, u2] give [A, u1, u2].
        int uploaded = 0;
        for (CollectTempImageBean bean : beans) {
            CertificateImageDTO image = new CertificateImageDTO();
            image.setUrl(bean.getType() == 0 ? urls.get(uploaded++) : bean.getUrl());
            images.add(image);
        }
        return images;
    }
}
