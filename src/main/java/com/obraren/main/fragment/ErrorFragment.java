/*
 * Shows a fixed error layout and can show a toast each time the fragment starts. newInstance
 * stores the toast flag in the argument Bundle, and onStart reads it back from there, so the flag
 * survives when the framework recreates the fragment. The other lifecycle overrides call the
 * superclass first and then pass the event to the Sensors Data FragmentTrackHelper for page
 * tracking.
 */
package com.obraren.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.obraren.app.TextCodec;
import com.obraren.main.R;

import unnamed.LogUtil;

public class ErrorFragment extends Fragment {

    /**
     * Bundle key under which newInstance writes the toast flag and onStart reads it; both sides
     * must use this same constant.
     */
    private static final String KEY_IS_SHOW_TOAST = TextCodec.decodeLabel("");

    /**
     * Starts as true, so a fragment with no arguments still shows the toast; when arguments exist
     * but lack the key, getBoolean gives false.
     */
    private boolean isShowToast = true;

    /**
     * Use this factory rather than a constructor argument, because the framework keeps the
     * arguments Bundle when it recreates the fragment and calls the no-argument constructor.
     */
    public static ErrorFragment newInstance(boolean isShowToast) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(KEY_IS_SHOW_TOAST, isShowToast);
        ErrorFragment errorFragment = new ErrorFragment();
        errorFragment.setArguments(arguments);
        return errorFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_error_layout, container, false);
    }


    @Override
    public void onStart() {
        super.onStart();
        if (getArguments() != null) {
            isShowToast = getArguments().getBoolean(KEY_IS_SHOW_TOAST);
        }
        // This runs in onStart, so the toast appears again every time the fragment starts again,
        // for example after the user comes back from another screen.
        if (isShowToast) {
            LogUtil.showToast(getContext(), TextCodec.decodeLabel(""));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
