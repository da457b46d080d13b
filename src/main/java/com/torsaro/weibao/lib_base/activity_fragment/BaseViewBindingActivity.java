package com.torsaro.weibao.lib_base.activity_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Base activity whose content is a view binding: onCreate inflates it through initBinding and
 * sets its root as the content view, so subclasses use `binding` after super.onCreate.
 */
public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends BaseActivity {

    protected VB binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = initBinding(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /** Inflates this screen's binding. */
    protected abstract VB initBinding(LayoutInflater inflater);
}
