/*
 * Requests the main tab list from /api/main/tabs through NetManager and hands the parsed list,
 * which may be null, to the given response.
 */
package unnamed

import com.obraren.business.net.NetManager
import com.obraren.business.net.NetRequest
import com.obraren.main.tab.bean.MainTabBean
import com.obraren.tool.network.response.IResponse

/**
 * 主页tab列表的接口
 */
object MainTabApi {

    const val PATH_MAIN_TABS = "/api/main/tabs"

    @JvmStatic
    fun requestMainTabs(response: IResponse<ArrayList<MainTabBean>?>) {
        NetManager.instance.request(NetRequest.build<ArrayList<MainTabBean>?> {
            url = PATH_MAIN_TABS
            bodyNeedData = true
            this.response = response
        })
    }
}
