/*
 * Fills itself with the layout_signal_flow_item content and, once XML inflation finishes, binds a
 * click through AdClickBinder that opens a fixed ARouter route.
 */
package com.obraren.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.app.TextCodec;
import com.obraren.main.R;
import com.obraren.sceneadsdk.adcore.ad.view.AdClickBinder;

public class SignalFlow extends FrameLayout {

    public SignalFlow(@NonNull Context context) {
        this(context, null);
    }

    public SignalFlow(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignalFlow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(),R.layout.layout_signal_flow_item, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        AdClickBinder binder = new AdClickBinder(this);
        // onFinishInflate runs only when this view is inflated from XML, so an instance built in
        // code gets no click binding.
        binder.bindClick(v -> ARouter.getInstance().build(TextCodec.decodeLabel("")).navigation());
    }


}
