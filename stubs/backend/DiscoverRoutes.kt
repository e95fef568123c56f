// Stand-in for the rates host (rates.example: the currency JSON, a bare list of {code, currency_num},
// currency_num = yuan per 100 units) and the media host (media.example/ko/img|sound: stored files; the
// backend's legal pages static/projs/…/privacy.html, user-agree.html).
package backend

import java.io.File

/** Yuan (CNY) per one unit of each currency; the rate JSON is computed from it. Tests may change it. */
val exchangeRates: MutableMap<String, Double> = java.util.concurrent.ConcurrentHashMap(
    mapOf("KRW" to 0.0052, "USD" to 7.19, "JPY" to 0.048, "EUR" to 7.81, "HKD" to 0.92)
)

/** Folder of the media host's files (ko/img/…, ko/sound/…). */
var mediaDir: File = File("stubs/media")

fun LocalBackend.installDiscover() {
    routes["/currency/data/currency_rate_all.json"] = { ex, _, _ ->
        val list = exchangeRates.map { (code, cny) -> mapOf("code" to code, "currency_num" to Math.round(cny * 100 * 10000) / 10000.0) }
        send(ex, 200, "application/json;charset=UTF-8", com.google.gson.Gson().toJson(list).toByteArray())
    }
    mediaDir.walkTopDown().filter { it.isFile }.forEach { file ->
        val type = when (file.extension) { "wav" -> "audio/wav"; "png" -> "image/png"; "html" -> "text/html;charset=UTF-8"; else -> "application/octet-stream" }
        routes["/" + file.relativeTo(mediaDir).invariantSeparatorsPath] = { ex, _, _ -> send(ex, 200, type, file.readBytes()) }
    }
}
