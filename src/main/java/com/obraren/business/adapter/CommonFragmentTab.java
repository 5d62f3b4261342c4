package com.obraren.business.adapter;

import androidx.fragment.app.Fragment;

/**
 * fragmentTab接口
 *
 */
public interface CommonFragmentTab {

    /**
     * tab对应的fragment
     *
     * @return fragment对象
     */
    Fragment getFragment();

    /**
     * tab Title标题文本
     *
     * @return 显示的文本
     */
    String title();

    /**
     * tab的icon
     *
     * @return icon
     */
    String getIconUrl();

    /**
     * tab的序号
     *
     * @return index
     */
    int index();

    /**
     * 类型
     *
     * @return type
     */
    int getType();

    /**
     * 是否可用
     *
     * @return boolean
     */
    boolean isEnabled();

    /**
     * 更新状态
     */
    void updateState(boolean enabled, String iconUrl);
}
