/*
 * Receives either the parsed data or a string code and message.
 */
package com.obraren.tool.network.response;

/**
 * 网络请求的回调
 */
public interface IResponse<T> {

    void onSuccess(T data);

    void onFailure(String code, String msg);
}
