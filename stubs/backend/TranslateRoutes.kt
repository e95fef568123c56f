// Stand-ins for the outside translation and speech vendors of jobs 2 and 3, served by the local backend
// (app.host points their hosts here): Huawei ML Kit cloud translate (POST v1/translation/language/translate)
// answers with a translation looked up word by word in a small Chinese<->Korean table; Baidu's speech
// endpoint (GET /gettts?lan=&text=&spd=) answers with WAV audio of the text made by Debian's espeak-ng.
package backend

import com.google.gson.JsonParser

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

fun LocalBackend.installTranslate() {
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
