package com.torsaro.weibao.module_task.widget;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a horizontal card list to one card at a time and shrinks the cards away from the middle;
 * the list calls pageScrolled on each scroll step.
 */
public class ScalableCardHelper extends PagerSnapHelper {

    private static final float MIN_SCALE = 0.9f;

    private RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Scales each card by its distance from the list's centre: full size in the middle, MIN_SCALE
     * one list width away.
     */
    public void pageScrolled() {
        if (recyclerView == null || recyclerView.getWidth() == 0) {
            return;
        }
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float offset = Math.abs(child.getLeft() + child.getWidth() / 2f - center) / recyclerView.getWidth();
            float scale = 1 - (1 - MIN_SCALE) * Math.min(1f, offset);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
