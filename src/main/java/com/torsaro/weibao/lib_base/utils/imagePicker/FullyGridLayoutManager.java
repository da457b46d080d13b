package com.torsaro.weibao.lib_base.utils.imagePicker;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout for a RecyclerView that sits inside a scrolling page and must be as tall as all its
 * rows; GridLayoutManager's auto-measure already sizes a wrap_content RecyclerView to its rows.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
