package com.obraren.content.module;

import android.content.Context;

/**
 * What the Baidu content feed takes from the app.
 */
public interface IBaiduModule {

    Context getApplicationContent();
}
