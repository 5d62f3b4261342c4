/*
 * Routed service that starts app tooling and reports on it. onCreate starts AppInitializer when
 * AppConfig is not cached and registers ToolStarter for activity lifecycle events. checkStatus
 * turns a network request's outcome into a Boolean callback. heartbeat runs a login check, and on
 * a false result it makes a request whose success registers ToolStarter and starts it ten seconds
 * later. trackEvent logs each heartbeat step and sends it as a statistics event.
 */
package com.obraren.tool.hi.router

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.Utils
import com.obraren.app.TextCodec
import com.obraren.tool.hi.ToolStarter
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.router.ProviderRouter
import com.obraren.tool.statistics.StatisticsTracker
import com.obraren.tool.utils.ConfigStore
import com.obraren.tool.utils.MainThreadScheduler
import com.obraren.tool.utils.PreferenceHelper
import org.json.JSONException
import org.json.JSONObject
import unnamed.ActivityLifecycleHub
import unnamed.AppConfig
import unnamed.AppInitializer
import unnamed.NetworkGateway
import unnamed.OneArgFunction
import unnamed.ToolHiService

@Route(path = "/toolhi/provider/ToolHiService")
class ToolHiServiceImp : ToolHiService {

    private fun trackEvent(eventType: String?, explain: String?) {
        // Builds a JSON object from eventType and explain; a JSONException is printed, and the
        // event is then not tracked.
        ConfigStore.logInfo(TextCodec.decode(""), eventType + "" + explain)
        val jsonObject = JSONObject()
        try {
            jsonObject.put(TextCodec.decode(""), eventType)
            jsonObject.put(TextCodec.decode(""), explain)
            StatisticsTracker.track2(TextCodec.decode(""), jsonObject)
        } catch (jsonException: JSONException) {
            jsonException.printStackTrace()
        }
    }

    override fun onCreate(application: Activity) {
        // Initialisation is skipped when the config is already cached.
        if (!AppConfig.isCached()) {
            AppInitializer.start(application)
        }
        ActivityLifecycleHub.addListener(ToolStarter.getInstance())
    }

    override fun checkStatus(callback: OneArgFunction<in Boolean, Unit>) {
        NetworkGateway.request(object : IResponse<Boolean> {
            override fun onFailure(code: String?, msg: String?) {
                // Failure and a null success payload both report false.
                callback.invoke(false)
            }

            override fun onSuccess(data: Boolean?) {
                callback.invoke(data ?: false)
            }
        })
    }

    override fun init(context: Context?) {
    }

    override fun heartbeat(count: Int) {
        // Returns early when the stored flag is set, so nothing is tracked or requested.
        if(PreferenceHelper.getFlag(TextCodec.decode(""))){
            return
        }
        trackEvent(TextCodec.decode(""), TextCodec.decode("") + count + TextCodec.decode(""))
        val listener = ProviderRouter.getInstance().getLoginProvider()
        // With no login provider registered, only the first event is tracked.
        listener?.setResultListener(object : OneArgFunction<Boolean, Unit> {
            override fun invoke(value: Boolean) {
                trackEvent(
                    TextCodec.decode(""),
                    TextCodec.decode("") + count + TextCodec.decode("") + value)
                // Only a false login result leads to the follow-up request.
                if (!value) {
                    NetworkGateway.request(object : IResponse<Boolean> {
                        override fun onFailure(code: String?, msg: String?) {
                            trackEvent(TextCodec.decode(""),
                                TextCodec.decode("") + count + TextCodec.decode(""))
                        }

                        override fun onSuccess(data: Boolean?) {
                            trackEvent(TextCodec.decode(""), TextCodec.decode(""))
                            // The same registration and initialisation as onCreate, but it uses
                            // the application from Utils instead of an activity.
                            ActivityLifecycleHub.addListener(ToolStarter.getInstance())
                            if (!AppConfig.isCached()) {
                                AppInitializer.start(Utils.getApp())
                            }
                            // ToolStarter.start runs 10000 ms later on the main thread, and
                            // another event is tracked after it.
                            MainThreadScheduler.postDelayed({
                                ToolStarter.getInstance().start()
                                trackEvent(TextCodec.decode(""), TextCodec.decode(""))
                            }, 10000L)
                        }
                    })
                }
            }
        })
    }
}
