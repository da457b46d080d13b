/*
 * Leaves a gap after every row but the last in getItemOffsets and draws the divider into that gap
 * in onDraw, so both use the same size: intrinsic height for vertical lists, intrinsic width
 * otherwise. With no divider drawable there is neither gap nor line.
 */
package com.torsaro.weibao.lib_base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the rows of a linear list, with none after the last row. The default divider is
 * the theme's android:listDivider; setDrawable replaces it.
 */
public class DividerItemDecorationWithoutLast extends RecyclerView.ItemDecoration {

    /**
     * Any value other than RecyclerView.VERTICAL is handled as horizontal.
     */
    private final int orientation;
    private Drawable divider;

    /**
     * @param orientation RecyclerView.VERTICAL (line under each row) or RecyclerView.HORIZONTAL
     *                    (line right of each column)
     */
    public DividerItemDecorationWithoutLast(Context context, int orientation) {
        this.orientation = orientation;
        // The theme may not define listDivider, in which case divider stays null.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * The new drawable's intrinsic size sets both the gap and the drawn line.
     */
    public void setDrawable(@NonNull Drawable drawable) {
        this.divider = drawable;
    }

    private boolean isLast(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With 5 items, positions 0 to 3 get a divider and 4 does not; an empty adapter gives a
        // limit of -1, so every child counts as last, and so does a child with no adapter
        // position.
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null || isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                // Follows the row's margin and translation so the line moves with animating rows:
                // bottom 200, margin 8, no translation and height 2 give bounds 208 to 210.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                // Same as the vertical case along x: the line starts right of the column's margin
                // and spans the parent's padded height.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(),
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }
}
