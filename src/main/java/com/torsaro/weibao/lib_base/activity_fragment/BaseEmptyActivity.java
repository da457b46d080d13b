package com.torsaro.weibao.lib_base.activity_fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.lib_base.R;

/**
 * Base activity with its own title bar (back button, title, optional right button, divider line)
 * above the content, and a refresh view that covers the content and calls onRefreshView when
 * tapped. setContentView and setDataBindingContentView put the layout under the title bar; its
 * root is mRoot.
 */
public abstract class BaseEmptyActivity extends BaseActivity {

    protected final String TAG = getClass().getSimpleName();

    /** Root view of the content layout. */
    protected View mRoot;

    private FrameLayout contentContainer;
    private TextView tvTitle;
    private TextView btnRight;
    private View titleDivider;
    private View refreshView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_base_empty);
        contentContainer = findViewById(R.id.base_content);
        tvTitle = findViewById(R.id.base_tv_title);
        btnRight = findViewById(R.id.base_btn_right);
        titleDivider = findViewById(R.id.base_title_divider);
        refreshView = findViewById(R.id.base_refresh_view);
        findViewById(R.id.base_btn_back).setOnClickListener(this::onClickBack);
        btnRight.setOnClickListener(this::onClickRightBtn);
        refreshView.setOnClickListener(v -> onRefreshView());
        tvTitle.setText(getTitle());
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, contentContainer, false));
    }

    @Override
    public void setContentView(View view) {
        contentContainer.removeAllViews();
        contentContainer.addView(view);
        mRoot = view;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        contentContainer.removeAllViews();
        contentContainer.addView(view, params);
        mRoot = view;
    }

    /**
     * Inflates a data-binding layout as the content and returns its binding.
     */
    public <T extends ViewDataBinding> T setDataBindingContentView(@LayoutRes int layoutResID) {
        T binding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, contentContainer, false);
        setContentView(binding.getRoot());
        return binding;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /** Shows the refresh view over the content. */
    public void showRefreshView() {
        refreshView.setVisibility(View.VISIBLE);
    }

    /** Hides the refresh view. */
    public void hideRefreshView() {
        refreshView.setVisibility(View.GONE);
    }

    /** Called when the refresh view is tapped. */
    protected void onRefreshView() {
    }

    /** Shows or hides the line under the title bar (View.VISIBLE, View.GONE...). */
    public void setTitleBarDividLineVisislbe(int visibility) {
        titleDivider.setVisibility(visibility);
    }

    /** Sets the right button's text and shows the button. */
    public void setRightBtnContent(String content) {
        btnRight.setText(content);
        btnRight.setVisibility(View.VISIBLE);
    }

    public void setRightBtnTextColor(int color) {
        btnRight.setTextColor(color);
    }

    /** Back button of the title bar: closes the screen. */
    public void onClickBack(View view) {
        finish();
    }

    /** Right button of the title bar. */
    public void onClickRightBtn(View view) {
    }
}
