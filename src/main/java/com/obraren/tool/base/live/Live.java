package com.obraren.tool.base.live;

import androidx.lifecycle.MutableLiveData;

/**
 * 可在任意线程post的LiveData
 */
public class Live<T> extends MutableLiveData<T> {
}
