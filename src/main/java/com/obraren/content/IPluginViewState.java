package com.obraren.content;

/**
 * The loading and error views around a content plug-in's view.
 */
public interface IPluginViewState {

    void changeLoading(int visibility);

    void changeError(int visibility);
}
