/*
 * ARouter service interface whose only own method takes a listener for a Boolean result.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AsyncProvider extends IProvider {
    void setResultListener(OneArgFunction<Boolean, kotlin.Unit> listener);
}
