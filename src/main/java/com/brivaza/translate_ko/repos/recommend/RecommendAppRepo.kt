/*
 * Loads a recommendation window's apps on the IO dispatcher and filters them, returning null when
 * the request fails or carries no app list.
 */
package com.brivaza.translate_ko.repos.recommend

import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.repos.net.KoAppNetRepo
import com.drarorix.base.manager.LocalSp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RecommendAppRepo {

    /**
     * 获取推荐位的应用列表
     * @return 请求失败或无数据时返回 null
     */
    suspend fun loadRecommend(postion: RecommendPostion): RecommendAppList? = withContext(Dispatchers.IO) {
        val rest = KoAppNetRepo.getRecommend(postion.position)
        if (!rest.isSuccess) {
            return@withContext null
        }
        val appsList = rest.value?.appsList ?: kotlin.run {
            return@withContext null
        }

        // The !! cannot fail here, because a null value already returned above.
        val windowName = rest.value!!.windowName
        val list = ArrayList<ReCommendApp>()
        appsList.forEach {
            // An app whose adult flag is null still passes in minor mode, since only true excludes
            // it.
            val isOk = it.isMarketPublish()  //在应用市场发布
                    && !(LocalSp.isMinorMode() && it.adult == true)  //未处于青少年模式，或未标记为不适合青少年
                    && (postion.showInstallApp() || !it.isInstall())  //允许显示已安装应用，或尚未安装
            if (isOk)
                list.add(it)
        }
        // The list may be empty if every app is filtered out; the server's window name is kept.
        RecommendAppList(list, windowName)
    }


}
