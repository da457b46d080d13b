package com.torsaro.weibao.lib_base.adapter;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Divider between the rows of a list laid out by a LinearLayoutManager, in the given orientation;
 * setDrawable replaces the default divider (the theme's listDivider).
 */
public class LinearLayoutManagerItemDecoration extends DividerItemDecoration {

    public LinearLayoutManagerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
