/*
 * Builds one request for GROUPING_PATH with bodyNeedData set and hands it to NetManager. The
 * caller's response receives the typed list of GroupingInfoBean.
 */
package com.obraren.business.net

import com.obraren.business.module.ab.GroupingInfoBean
import com.obraren.tool.network.response.IResponse

/**
 * 业务接口
 */
object BusinessRequests {

    const val GROUPING_PATH = "/api/ab/grouping"

    /**
     * 获取所有 AB 分组信息
     */
    @JvmStatic
    fun fetchGroupingInfo(response: IResponse<MutableList<GroupingInfoBean>>) {
        NetManager.instance.request(NetRequest.build<MutableList<GroupingInfoBean>> {
            url = GROUPING_PATH
            bodyNeedData = true
            this.response = response
        })
    }
}
