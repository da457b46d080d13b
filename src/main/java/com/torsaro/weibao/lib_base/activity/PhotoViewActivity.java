package com.torsaro.weibao.lib_base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.entity.PhotoViewAB;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of one or more pictures, one under the other on a black background: a type 0
 * picture is the local file at its path, any other type the picture at its url. Tapping a picture
 * closes the viewer.
 */
public class PhotoViewActivity extends BaseActivity {

    private static final String EXTRA_PHOTOS = "extra_photos";

    public static void start(Context context, ArrayList<PhotoViewAB> photos) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra(EXTRA_PHOTOS, photos);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(Color.BLACK);
        scrollView.setFillViewport(true);
        scrollView.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scrollView);

        List<PhotoViewAB> photos = (List<PhotoViewAB>) getIntent().getSerializableExtra(EXTRA_PHOTOS);
        if (photos == null) {
            return;
        }
        for (PhotoViewAB photo : photos) {
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> finish());
            list.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (photo.getType() == 0) {
                Glide.with(this).load(photo.getPath() != null ? new File(photo.getPath()) : null).into(imageView);
            } else {
                Glide.with(this).load(photo.getUrl()).into(imageView);
            }
        }
    }
}
