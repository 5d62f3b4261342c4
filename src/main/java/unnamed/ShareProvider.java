/*
 * An ARouter provider that reports whether it is supported and offers two start entries, each
 * taking a Context.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ShareProvider extends IProvider {
    boolean isSupported();

    void start(Context context);

    void startOnOreo(Context context);
}
