package com.obraren.tool.network.core;

import com.obraren.tool.network.response.IResponse;

/**
 * 发送请求并把结果交给回调的处理者（VolleyNetworkClient、VolleyJsonParser）
 */
public interface NetworkRequest {

    <T> void send(unnamed.NetworkRequest request, IResponse<T> response);
}
