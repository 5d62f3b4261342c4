/*
 * Describes one network call and is assembled through a DSL. build { } runs the block on a new
 * Builder and then copies the builder's fields through the private constructor. The builder
 * defaults to an empty url, requestType 1, no params, bodyNeedData false and the default host from
 * NetworkTokenManager. response has no default and must be set in the block.
 */
package com.obraren.business.net

import com.obraren.app.TextCodec
import com.obraren.tool.network.NetworkTokenManager
import com.obraren.tool.network.response.IResponse
import com.obraren.toolutil.DeviceState

/**
 * <p>功能描述：联网请求</p>
 */
class NetRequest<T> private constructor(
    val url: String,
    val requestType: Int,
    val params: Map<String, Any>?,
    var host: String,
    var bodyNeedData: Boolean,
    val response: IResponse<T>
) {

    companion object {
        inline fun <T> build(block: Builder<T>.() -> Unit): NetRequest<T> = Builder<T>().also(block).build()

    }

    private constructor(builder: Builder<T>) : this(builder.url,builder.requestType , builder.params, builder.host, builder.bodyNeedData, builder.response)

    class Builder<T> {
        var url: String = ""
        var requestType: Int = 1
        var params: Map<String, Any>? = null
        var host: String = NetworkTokenManager.getDefaultHost(DeviceState.getContext())
        var bodyNeedData: Boolean = false
        // If the block never assigns response, reading it in build() throws
        // UninitializedPropertyAccessException.
        lateinit var response: IResponse<T>


        // Each infix setter returns the same builder, so several settings can be chained in one
        // expression.
        infix fun params(params: Map<String, Any>): Builder<T> {
            this.params = params
            return this
        }

        infix fun bodyNeedData(bodyNeedData: Boolean): Builder<T> {
            this.bodyNeedData = bodyNeedData
            return this
        }

        infix fun url(url: String): Builder<T> {
            this.url = url
            return this
        }

        infix fun requestType(requestType: Int): Builder<T> {
            this.requestType = requestType
            return this
        }

        infix fun response(response: IResponse<T>): Builder<T> {
            this.response = response
            return this
        }

        infix fun host(host: String): Builder<T> {
            this.host = host
            return this
        }

        fun build(): NetRequest<T> {
            return NetRequest(this)
        }
    }

    /**
     * Joins decoded labels with each field and ends the text with ')'.
     */
    override fun toString(): String {
        return TextCodec.decodeLabel("") + url +
                TextCodec.decodeLabel("") + requestType +
                TextCodec.decodeLabel("") + params +
                TextCodec.decodeLabel("") + host +
                TextCodec.decodeLabel("") + response + ')'
    }


}
