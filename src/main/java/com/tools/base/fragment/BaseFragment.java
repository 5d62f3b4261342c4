package com.tools.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.AutowiredServiceImpl;

/**
 * A page fragment: it fills its @Autowired fields, inflates its layout, then sets up its views, listeners and
 * data, and runs its lazy start the first time it is shown.
 */
public abstract class BaseFragment extends Fragment {

    /** the name of the tab that holds this page */
    protected String mTabName = "";

    /** whether the lazy start has run */
    protected boolean isLoaded;

    private View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // what ARouter's autowired service does with a routed fragment: run its generated injector
        AutowiredServiceImpl autowired = new AutowiredServiceImpl();
        autowired.init(requireContext());
        autowired.autowire(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(layoutResID(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            lazyInit();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isLoaded && isVisibleToUser && isResumed()) {
            isLoaded = true;
            lazyInit();
        }
    }

    @LayoutRes
    protected abstract int layoutResID();

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /** Runs once, the first time the page is shown. */
    public void lazyInit() {
    }

    /** @return whether the page used the back key */
    public boolean onBackPressed() {
        return false;
    }

    protected <T extends View> T findViewById(@IdRes int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
