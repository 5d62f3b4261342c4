package com.obraren.tool.base.fragment;

import androidx.viewbinding.ViewBinding;

import com.tools.base.fragment.BaseBindingFragment;

/**
 * 工具模块页面的基类
 */
public abstract class AbstractFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> {
}
