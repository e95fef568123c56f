// Stand-ins for the outside translation and speech vendors of jobs 2 and 3, served by the local backend
// (app.host points their hosts here): Huawei ML Kit cloud translate (POST v1/translation/language/translate),
// Baidu fanyi (POST /api/trans/vip/translate), Youdao (POST /api), Tencent Cloud TMT TextTranslate answer with
// a translation looked up word by word in a small Chinese<->Korean table; Baidu's speech endpoint
// (GET /gettts?lan=&text=&spd=), Tencent Cloud TTS TextToVoice and Tencent AI (POST /fcgi-bin/aai/aai_tts)
// answer with WAV audio of the text made by Debian's espeak-ng (Base64 in the vendor's JSON where it uses one).
// Tencent Cloud API calls all POST to "/" and name their action in X-TC-Action: the "/" route hands action A
// to routes["/tc/A"], so other Tencent Cloud services (e.g. ASR) add their own "/tc/<Action>" route.
package backend

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.util.Base64
import java.util.UUID

/** Chinese <-> Korean word table the translation stand-in really looks words up in. */
val ZH_KO: Map<String, String> = linkedMapOf(
    "你好" to "안녕하세요", "谢谢" to "감사합니다", "再见" to "안녕히 가세요", "我" to "나", "你" to "너",
    "我们" to "우리", "爱" to "사랑해", "喜欢" to "좋아해", "韩国" to "한국", "中国" to "중국", "朋友" to "친구",
    "今天" to "오늘", "明天" to "내일", "天气" to "날씨", "很好" to "좋아요", "好" to "좋아", "吃饭" to "밥 먹어",
    "学习" to "공부해", "韩语" to "한국어", "汉语" to "중국어", "是" to "이다", "水" to "물", "老师" to "선생님"
)
val KO_ZH: Map<String, String> = ZH_KO.entries.associate { (zh, ko) -> ko to zh }

/** Greedy longest match: Chinese has no spaces, Korean words are split on spaces; unknown words stay. */
fun translateWords(text: String, table: Map<String, String>, spaced: Boolean): String {
    if (spaced) {
        // Longest phrase of whole Korean words first, so multi-word entries ("안녕히 가세요") match.
        val words = text.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val out = mutableListOf<String>()
        var i = 0
        while (i < words.size) {
            val n = (words.size - i downTo 1).firstOrNull { n -> words.subList(i, i + n).joinToString(" ").trimEnd('.', '!', '?', ',') in table }
            if (n == null) { out.add(words[i]); i++ } else {
                out.add(table.getValue(words.subList(i, i + n).joinToString(" ").trimEnd('.', '!', '?', ','))); i += n
            }
        }
        return out.joinToString("")
    }
    val out = mutableListOf<String>()
    var i = 0
    while (i < text.length) {
        val n = (minOf(6, text.length - i) downTo 1).firstOrNull { text.substring(i, i + it) in table }
        if (n == null) {
            if (!text[i].isWhitespace() && !"，。！？,.!?".contains(text[i])) out.add(text[i].toString())
            i++
        } else { out.add(table.getValue(text.substring(i, i + n))); i += n }
    }
    return out.joinToString(" ")
}

/** Chinese<->Korean by the table, codes as vendors spell them (zh, zh-CHS, ko, kor); empty/auto source is detected, empty target is the other side; null for other pairs. */
fun translatePair(text: String, from: String, to: String): String? {
    fun norm(c: String) = when { c.startsWith("zh") -> "zh"; c.startsWith("ko") -> "ko"; else -> c }
    val src = norm(from).takeUnless { it.isEmpty() || it == "auto" } ?: if (text.any { it in '\uAC00'..'\uD7A3' }) "ko" else "zh"
    return when ("$src>" + norm(to).ifEmpty { if (src == "zh") "ko" else "zh" }) {
        "zh>ko" -> translateWords(text, ZH_KO, spaced = false)
        "ko>zh" -> translateWords(text, KO_ZH, spaced = true)
        else -> null
    }
}

/** WAV audio of text spoken by espeak-ng: voice ko for Hangul, cmn otherwise, at wpm words a minute. */
fun espeak(text: String, wpm: Int = 160): ByteArray {
    val voice = if (text.any { it in '\uAC00'..'\uD7A3' }) "ko" else "cmn"
    val proc = ProcessBuilder("espeak-ng", "-v", voice, "-s", wpm.toString(), "--stdout", text).start()
    val wav = proc.inputStream.readBytes()
    check(proc.waitFor() == 0 && wav.isNotEmpty()) { String(proc.errorStream.readBytes()) }
    return wav
}

fun LocalBackend.installTranslate() {
    val gson = Gson()
    fun json(ex: com.sun.net.httpserver.HttpExchange, value: Any) =
        send(ex, 200, "application/json;charset=UTF-8", gson.toJson(value).toByteArray())
    // Baidu fanyi: form q (lines), from, to -> trans_result per line, or error_code 58001 for another pair.
    routes["/api/trans/vip/translate"] = { ex, p, _ ->
        val lines = p["q"].orEmpty().split("\n").map { it to translatePair(it, p["from"].orEmpty(), p["to"].orEmpty()) }
        if (lines.any { it.second == null }) json(ex, mapOf("error_code" to "58001", "error_msg" to "INVALID_TO_PARAM"))
        else json(ex, mapOf("from" to p["from"], "to" to p["to"], "trans_result" to lines.map { mapOf("src" to it.first, "dst" to it.second) }))
    }
    // Youdao open API: form q, from, to -> errorCode 0 with translation[], or 102 (language not supported).
    routes["/api"] = { ex, p, _ ->
        val out = translatePair(p["q"].orEmpty(), p["from"].orEmpty(), p["to"].orEmpty())
        if (out == null) json(ex, mapOf("errorCode" to "102", "query" to p["q"]))
        else json(ex, mapOf("errorCode" to "0", "query" to p["q"], "translation" to listOf(out), "l" to "${p["from"]}2${p["to"]}"))
    }
    // Tencent Cloud API 3.0 (TC3): POST / with a JSON body; X-TC-Action names the call.
    routes["/"] = { ex, p, body ->
        val action = ex.requestHeaders.getFirst("X-TC-Action")
        val handler = routes["/tc/$action"]
        if (ex.requestURI.path != "/" || handler == null) send(ex, 404, "text/plain", "not found".toByteArray())
        else handler(ex, p, body)
    }
    fun tcReply(ex: com.sun.net.httpserver.HttpExchange, fields: Map<String, Any?>) =
        json(ex, mapOf("Response" to fields + ("RequestId" to UUID.randomUUID().toString())))
    // TMT TextTranslate: {SourceText, Source, Target, ProjectId} -> TargetText.
    routes["/tc/TextTranslate"] = { ex, _, body ->
        val req = JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject
        val (text, from, to) = listOf("SourceText", "Source", "Target").map { req.get(it)?.asString.orEmpty() }
        val out = translatePair(text, from, to)
        if (out == null) tcReply(ex, mapOf("Error" to mapOf("Code" to "UnsupportedOperation.UnsupportedLanguage", "Message" to "$from -> $to")))
        else tcReply(ex, mapOf("TargetText" to out, "Source" to from, "Target" to to))
    }
    // TTS TextToVoice: {Text, Speed -2..2, SessionId, ...} -> Audio (Base64 WAV).
    routes["/tc/TextToVoice"] = { ex, _, body ->
        val req = JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject
        val speed = req.get("Speed")?.asFloat ?: 0f
        val wav = espeak(req.get("Text").asString, (160 + 30 * speed).toInt())
        tcReply(ex, mapOf("Audio" to Base64.getEncoder().encodeToString(wav), "SessionId" to req.get("SessionId")?.asString))
    }
    // Tencent AI speech synthesis: form text, speed 50..200 (percent) -> data.speech (Base64 WAV).
    routes["/fcgi-bin/aai/aai_tts"] = { ex, p, _ ->
        val wav = espeak(p["text"].orEmpty(), 160 * (p["speed"]?.toIntOrNull() ?: 100) / 100)
        val md5 = java.security.MessageDigest.getInstance("MD5").digest(wav).joinToString("") { "%02x".format(it) }
        json(ex, mapOf("ret" to 0, "msg" to "ok", "data" to mapOf("format" to 2, "speech" to Base64.getEncoder().encodeToString(wav), "md5" to md5)))
    }
    // Huawei ML cloud translate: body {sourceTexts, sourceLanguage, targetLanguage}; empty source = detect.
    routes["/v1/translation/language/translate"] = { ex, _, body ->
        val req = JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject
        val to = req.get("targetLanguage").asString
        val from = req.get("sourceLanguage")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        val results = req.getAsJsonArray("sourceTexts").map { it.asString }.map { text ->
            val src = from.ifEmpty { if (text.any { it in '\uAC00'..'\uD7A3' }) "ko" else "zh" }
            val out = when {
                src == "zh" && to == "ko" -> translateWords(text, ZH_KO, spaced = false)
                src == "ko" && to == "zh" -> translateWords(text, KO_ZH, spaced = true)
                else -> null
            }
            mapOf("sourceLanguage" to src, "targetLanguage" to to, "text" to out)
        }
        val json = if (results.any { it["text"] == null }) mapOf("retCode" to "2012", "retMsg" to "language not supported")
        else mapOf("retCode" to "0", "retMsg" to "success", "data" to mapOf("translatedResults" to results))
        send(ex, 200, "application/json;charset=UTF-8", com.google.gson.Gson().toJson(json).toByteArray())
    }
    // Baidu speech: lan zh/kor/jp/auto, spd 1..7 -> espeak-ng's words per minute.
    routes["/gettts"] = { ex, params, _ ->
        val text = params["text"].orEmpty()
        val voice = when (params["lan"]) { "kor" -> "ko"; "jp" -> "ja"; "zh" -> "cmn"; else -> if (text.any { it in '\uAC00'..'\uD7A3' }) "ko" else "cmn" }
        val wpm = 80 + 20 * (params["spd"]?.toIntOrNull() ?: 4)
        val proc = ProcessBuilder("espeak-ng", "-v", voice, "-s", wpm.toString(), "--stdout", text).start()
        val wav = proc.inputStream.readBytes()
        if (proc.waitFor() != 0 || wav.isEmpty()) send(ex, 500, "text/plain", proc.errorStream.readBytes())
        else send(ex, 200, "audio/wav", wav)
    }
}
