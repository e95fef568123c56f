// Stand-in for the backend's app recommendations (`app/getExactRecommend?windowNo=`): each window
// (recommend position) has its list of apps; the answer is the asked window's list.
package backend

/** The apps each window recommends: windowNo -> (window name, apps as the app reads them). */
val LocalBackend.recommendWindows: MutableMap<String, Pair<String, MutableList<Map<String, Any?>>>>
    get() = windows.getOrPut(this) {
        fun app(name: String, pkg: String, adult: Boolean? = null) =
            mapOf("iconUrl" to "$origin/static/icons/$pkg.png", "appName" to name, "packageName" to pkg, "market" to "*", "adult" to adult)
        mutableMapOf(
            "setting_recommend" to ("精品推荐" to mutableListOf(app("日语翻译", "com.example.translate_ja"), app("英语翻译", "com.example.translate_en"), app("夜聊", "com.example.night_chat", adult = true))),
            "trans_recommend" to ("翻译推荐" to mutableListOf(app("日语翻译", "com.example.translate_ja")))
        )
    }

private val windows = java.util.WeakHashMap<LocalBackend, MutableMap<String, Pair<String, MutableList<Map<String, Any?>>>>>()

fun LocalBackend.installRecommend() {
    routes["/app/getExactRecommend"] = { ex, params, _ ->
        val window = recommendWindows[params["windowNo"].orEmpty()]
        if (window == null) reply(ex, 1, "没有该推荐位", null)
        else reply(ex, 0, "ok", mapOf("windowName" to window.first, "appsList" to window.second))
    }
}
