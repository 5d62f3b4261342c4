/*
 * Base for fragments built on ViewBinding: onCreateView keeps the subclass's binding and returns
 * its root, onViewCreated then runs initView, initData and initListener, and the first onResume
 * runs lazyInit.
 */
package com.tools.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment whose view comes from a view binding: initView, initData and initListener run once the view
 * exists, lazyInit on the first resume.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {

    protected VB binding;
    private boolean lazyInitDone;

    protected abstract VB getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    public void lazyInit() {
    }

    public boolean onBackPressed() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is replaced each time the view is created, so it follows the newest view.
        binding = getBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before lazyInit runs, so later resumes skip it even if lazyInit throws.
        // It lives on the fragment instance, so a view rebuilt from the back stack does not run
        // lazyInit again.
        if (!lazyInitDone) {
            lazyInitDone = true;
            lazyInit();
        }
    }
}
