// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh; not served on Maven Central),
// written from the app's list screens and binding classes. A FrameLayout around one content view
// (declared in layouts as <com.scwang.smartrefresh.layout.SmartRefreshLayout>): dragging down while
// nothing under the finger can scroll further up starts a refresh, dragging up while nothing can
// scroll further down starts a load-more (when enabled and a listener is set); the content follows
// the finger at half speed and springs back. autoRefresh() starts a refresh at once. No header or
// footer views are drawn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh and pull-to-load-more container for one content view.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_REFRESH = 1;
    private static final int DRAG_LOAD_MORE = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final float triggerDistance;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;

    private float downX;
    private float downY;
    private int dragMode = DRAG_NONE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
    }

    /** Starts a refresh now (unless one is running) and tells the refresh listener. */
    public void autoRefresh() {
        startRefresh();
    }

    /** Ends the running refresh. */
    public void finishRefresh() {
        refreshing = false;
    }

    /** Ends the running refresh after the given delay in milliseconds. */
    public void finishRefresh(int delayed) {
        handler.postDelayed(this::finishRefresh, Math.max(0, delayed));
    }

    /** Ends the running load-more. */
    public void finishLoadMore() {
        loading = false;
    }

    private void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (loading || !canLoadMore()) {
            return;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    private boolean canLoadMore() {
        return enableLoadMore && loadMoreListener != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragMode = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == DRAG_NONE) {
                    dragMode = dragModeFor(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = DRAG_NONE;
                break;
        }
        return dragMode != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragMode = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == DRAG_NONE) {
                    dragMode = dragModeFor(ev);
                }
                if (dragMode != DRAG_NONE) {
                    float offset = (ev.getY() - downY) / 2;
                    offset = dragMode == DRAG_REFRESH ? Math.max(0, offset) : Math.min(0, offset);
                    setContentOffset(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float distance = (ev.getY() - downY) / 2;
                int mode = dragMode;
                dragMode = DRAG_NONE;
                setContentOffset(0);
                if (mode == DRAG_REFRESH && distance >= triggerDistance) {
                    startRefresh();
                } else if (mode == DRAG_LOAD_MORE && -distance >= triggerDistance) {
                    startLoadMore();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragMode = DRAG_NONE;
                setContentOffset(0);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Decides, once the finger moved past the touch slop, whether this is a pull gesture. */
    private int dragModeFor(MotionEvent ev) {
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx) || refreshing || loading) {
            return DRAG_NONE;
        }
        if (dy > 0 && !canScrollUnder(this, downX, downY, -1)) {
            return DRAG_REFRESH;
        }
        if (dy < 0 && canLoadMore() && !canScrollUnder(this, downX, downY, 1)) {
            return DRAG_LOAD_MORE;
        }
        return DRAG_NONE;
    }

    /**
     * Whether a view under the point (in parent's coordinates) can still scroll vertically in the
     * direction (-1 up, 1 down).
     */
    private static boolean canScrollUnder(ViewGroup parent, float x, float y, int direction) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            float localX = x + parent.getScrollX() - child.getLeft() - child.getTranslationX();
            float localY = y + parent.getScrollY() - child.getTop() - child.getTranslationY();
            if (localX < 0 || localY < 0 || localX >= child.getWidth() || localY >= child.getHeight()) {
                continue;
            }
            if (child.canScrollVertically(direction)) {
                return true;
            }
            if (child instanceof ViewGroup && canScrollUnder((ViewGroup) child, localX, localY, direction)) {
                return true;
            }
        }
        return false;
    }

    private void setContentOffset(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }
}
