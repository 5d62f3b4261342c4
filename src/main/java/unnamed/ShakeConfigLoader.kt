/*
 * Fetches two server settings, the feature switches and the common config. Each goes through one
 * NetManager request whose body carries data, and the outcome is passed on to a
 * ShakeConfigCallback. The single loader is built lazily and shared through getInstance.
 */
package unnamed

import com.obraren.business.bean.WiFiCommonConfigBeans
import com.obraren.business.bean.WiFiSwitchBean
import com.obraren.business.net.NetManager
import com.obraren.business.net.NetRequest
import com.obraren.tool.network.response.IResponse

/**
 * 向服务器请求 WiFi 功能开关（摇一摇红包、桌面插屏等）和通用配置（插屏广告参数）
 */
class ShakeConfigLoader private constructor() {

    /**
     * Success brings the parsed bean. Failure carries nothing, because the error code and message
     * from IResponse are dropped.
     */
    interface ShakeConfigCallback<T> {
        fun onSuccess(data: T)

        fun onFailure()
    }

    fun requestShakeConfig(callback: ShakeConfigCallback<WiFiSwitchBean>) {
        NetManager.instance.request(NetRequest.build<WiFiSwitchBean> {
            url = SWITCH_PATH
            bodyNeedData = true
            response = object : IResponse<WiFiSwitchBean> {
                override fun onSuccess(data: WiFiSwitchBean) = callback.onSuccess(data)

                override fun onFailure(code: String?, msg: String?) = callback.onFailure()
            }
        })
    }

    /**
     * Works like requestShakeConfig, but on the common-config path and with WiFiCommonConfigBeans
     * as the result.
     */
    fun requestCommonConfig(callback: ShakeConfigCallback<WiFiCommonConfigBeans>) {
        NetManager.instance.request(NetRequest.build<WiFiCommonConfigBeans> {
            url = COMMON_CONFIG_PATH
            bodyNeedData = true
            response = object : IResponse<WiFiCommonConfigBeans> {
                override fun onSuccess(data: WiFiCommonConfigBeans) = callback.onSuccess(data)

                override fun onFailure(code: String?, msg: String?) = callback.onFailure()
            }
        })
    }

    companion object {
        const val SWITCH_PATH = "/api/wifi/switch"
        const val COMMON_CONFIG_PATH = "/api/wifi/commonConfig"

        /**
         * SYNCHRONIZED mode makes concurrent first calls build only one loader.
         */
        private val loader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ShakeConfigLoader() }

        @JvmStatic
        fun getInstance(): ShakeConfigLoader = loader

        /**
         * 摇一摇红包开关是否打开
         */
        @JvmStatic
        fun isShakePacketValid(shakePacket: String?): Boolean = "1" == shakePacket
    }
}
