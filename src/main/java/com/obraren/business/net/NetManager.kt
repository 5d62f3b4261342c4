/*
 * Lazily created singleton that sends network calls through NetworkInitializer and filters
 * successful replies before passing them on. request() builds a call from a NetRequest, adds its
 * params, picks a JSON parser or a plain client by bodyNeedData, and runs it. requestCall() does
 * the same for a NetworkRequest that is already built. Both wrap the caller's IResponse, so
 * success data must pass checkResponse before it reaches onSuccess. Failures are forwarded
 * unchanged.
 */
package com.obraren.business.net

import com.obraren.app.TextCodec
import com.obraren.tool.network.NetworkInitializer
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.network.volley.VolleyJsonParser
import com.obraren.tool.utils.CollectionUtils
import com.obraren.tool.utils.ConfigStore
import com.obraren.toolutil.log.EventLogger
import unnamed.AppHelper
import unnamed.NetworkRequest
import unnamed.VolleyNetworkClient

class NetManager private constructor() {

    /**
     * Returns true only for non-empty data. An empty list, null, or data that
     * CollectionUtils.isEmpty reports as empty is logged with the url and turned into onFailure on
     * the caller's response, so onSuccess is never called for it.
     */
    fun <T> checkResponse(data: T?, response: IResponse<T>, url: String): Boolean {
        if (data is MutableList<*>) {
            if (CollectionUtils.isListEmpty(data as MutableList<*>?)) {
                ConfigStore.log(url + TextCodec.decodeLabel(""))

                response.onFailure(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""))
                return false
            }
        } else {
            if ((data == null || CollectionUtils.isEmpty(data))) {
                ConfigStore.log(url + TextCodec.decodeLabel(""))
                response.onFailure(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""))
                return false
            }
        }
        return true
    }

    inline fun <reified T> request(request: NetRequest<T>) {
        // Host and path are joined as they are, so any separating slash must already be in one of
        // them.
        val url = request.host + request.url
        // requestType 为 1 时用 get，其余用 post
        val networkRequest = if (request.requestType == 1) {
            NetworkInitializer.get(url)
        } else {
            NetworkInitializer.post(url)
        }
        request.params?.let {
            // An empty map adds nothing. Otherwise each entry is put on the request and its value
            // is logged.
            if (CollectionUtils.isMapEmpty(it)) {
                return@let
            }
            for ((key, value) in it) {
                networkRequest?.put(key, value)
                EventLogger.logDebug(this,
                    TextCodec.decodeLabel("") + value)
            }
        }

        val response = request.response
        val handler = if (request.bodyNeedData) {
            VolleyJsonParser(AppHelper.getAppContext())
        } else {
            VolleyNetworkClient()
        }
        networkRequest.execute(handler, object : IResponse<T> {
            override fun onFailure(code: String?, msg: String?) {
                response.onFailure(code, msg)
            }

            override fun onSuccess(data: T) {
                if (checkResponse(data, response, url)) {
                    response.onSuccess(data)
                }
            }

        })
    }

    inline fun <reified T> requestCall(
        networkRequest: NetworkRequest,
        response: IResponse<T>,
        url: String,
        bodyNeedData: Boolean
    ) {
        val handler = if (bodyNeedData) {
            VolleyJsonParser(AppHelper.getAppContext())
        } else {
            VolleyNetworkClient()
        }
        networkRequest.execute(handler, object : IResponse<T> {
            override fun onFailure(code: String?, msg: String?) {
                response.onFailure(code, msg)
            }

            override fun onSuccess(data: T) {
                if (checkResponse(data, response, url)) {
                    response.onSuccess(data)
                }
            }

        })
    }

    companion object {
        val instance: NetManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetManager()
        }
    }
}
