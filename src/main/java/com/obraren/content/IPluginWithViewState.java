package com.obraren.content;

/**
 * A content plug-in that reports its loading state to the views around it.
 */
public interface IPluginWithViewState {

    void setLoading(IPluginViewState loading);
}
