/*
 * Subclasses supply a binding built from the activity's inflater and two setup steps, which
 * onCreate wires up; the binding field stays null until onCreate has run.
 */
package com.tools.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * 使用ViewBinding的Activity：创建binding并设为内容后，依次调用initView()和initData()
 */
public abstract class BaseBindActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB binding;

    protected abstract VB getBinding(LayoutInflater inflater);

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and both init steps, since those steps may
        // reach its views.
        binding = getBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }
}
