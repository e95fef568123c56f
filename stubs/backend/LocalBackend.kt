// Stand-in for the app's own backend (translate.example / service.example): a small local HTTP server
// on 127.0.0.1 that answers as the backend does, in BaseResp{ret,msg,data} form. Start-up config for now.
package backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

class LocalBackend(port: Int = 0) {

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val gson = Gson()

    /** The config entries served by `app/getConfig?ckey=`; each value is the JSON text the app parses. */
    val configs: MutableMap<String, String> = mutableMapOf(
        "ad_setting" to """{"splash_type":"splash"}""",
        "common_config" to """{"show_ad":true,"ad_delay_show":0,"show_recommend":true}""",
        "trans_engine_setting" to """{"ja_tts":[],"tranEngine":["HW","FANYIJUN","BAIDU","YOUDAO","AUTO"],"tts":["BAIDU","TENCENT","TENCENT_AI"],"ocrTypes":["BAIDUAI","HUAWEI"]}""",
        "audit_version" to """{"clearVersion":[],"clearChannel":[],"splashLimit":[]}""",
        "app_version_info" to """{"code":1,"downloadUrl":"","versionInfo":"","forceUpdate":false}"""
    )

    /** Every request seen, as "METHOD path?query", for tests and the start command's log. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** Routes added by the feature files of this folder (path suffix -> handler of the request's parameters). */
    val routes: MutableMap<String, (ex: HttpExchange, params: Map<String, String>, body: ByteArray) -> Unit> = mutableMapOf()

    val port: Int get() = server.address.port

    /** What the app's host setting is given: scheme, host and port of this server. */
    val origin: String get() = "http://127.0.0.1:$port"

    init {
        server.createContext("/") { ex -> handle(ex) }
        // feature routes (one install function per file of this folder)
        installTranslate()
        installLetterSounds()
        installFeedback()
        installUpdate()
        installRecommend()
        installAccount()
        installDiscover()
        installAsr()
        installPay()
        installOcr()
    }

    fun start(): LocalBackend {
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val body = ex.requestBody.readBytes()
        val form = if (ex.requestHeaders.getFirst("Content-Type")?.contains("form-urlencoded") == true) String(body) else null
        val query = params(ex.requestURI.rawQuery) + params(form)
        requests.add("${ex.requestMethod} $path${ex.requestURI.rawQuery?.let { "?$it" } ?: ""}")
        try {
            when {
                path.endsWith("/app/getConfig") -> {
                    val value = configs[query["ckey"]]
                    if (value == null) reply(ex, 1, "没有该配置", null) else reply(ex, 0, "ok", mapOf("val" to value))
                }
                else -> routes.entries.firstOrNull { path.endsWith(it.key) }?.value?.invoke(ex, query, body)
                    ?: send(ex, 404, "text/plain", "not found".toByteArray())
            }
        } catch (e: Exception) {
            send(ex, 500, "text/plain", (e.message ?: "error").toByteArray())
        }
    }

    fun reply(ex: HttpExchange, ret: Int, msg: String, data: Any?) =
        send(ex, 200, "application/json;charset=UTF-8", gson.toJson(mapOf("ret" to ret, "msg" to msg, "data" to data)).toByteArray())

    fun send(ex: HttpExchange, code: Int, type: String, body: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    private fun params(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
}
