// Stand-in for Tencent Cloud ASR (asr.tencentcloudapi.com, SentenceRecognition of the 语音 tab), reached
// through the "/" Tencent Cloud route of TranslateRoutes.kt (X-TC-Action). No served package recognises
// Chinese or Korean speech, so this one knows the few phrases of `asrPhrases`: it speaks each with
// espeak-ng and answers the phrase whose sound is closest to the received PCM (length of the voiced part
// and its loudness envelope). Silence, or a voiced part under 0.25 s, gives an empty Result, as the
// service does when it hears no speech.
package backend

import com.google.gson.JsonParser
import java.util.Base64
import java.util.UUID
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.sqrt

/** The phrases the stand-in recognises (Chinese and Korean); the translation table knows their words. */
val asrPhrases: MutableList<String> = mutableListOf("你好朋友", "谢谢老师", "今天天气很好", "我喜欢韩国",
    "감사합니다 선생님", "안녕하세요 친구", "오늘 날씨 좋아요", "한국어 공부해")

private const val RATE = 16000
private const val FRAME = RATE / 50 // 20 ms

/** Length in seconds of the voiced part and its loudness envelope (40 points, peak 1), or null for no speech. */
private class Voice(val seconds: Double, val envelope: DoubleArray)

private fun voice(samples: DoubleArray): Voice? {
    val rms = DoubleArray(samples.size / FRAME) { f ->
        sqrt((0 until FRAME).sumOf { val v = samples[f * FRAME + it]; v * v } / FRAME)
    }
    val peak = rms.maxOrNull() ?: 0.0
    if (peak < 300) return null // about -40 dBFS: silence
    val first = rms.indexOfFirst { it > peak * 0.1 }
    val last = rms.indexOfLast { it > peak * 0.1 }
    val seconds = (last - first + 1) * FRAME / RATE.toDouble()
    if (seconds < 0.25) return null
    val env = DoubleArray(40) { i -> rms[first + (i * (last - first + 1)) / 40] / peak }
    return Voice(seconds, env)
}

/** 16-bit little-endian PCM (a WAV's data chunk, resampled linearly to 16 kHz) as samples. */
private fun samples(audio: ByteArray): DoubleArray {
    var data = audio
    var rate = RATE
    if (audio.size > 44 && String(audio, 0, 4) == "RIFF") {
        rate = (audio[24].toInt() and 0xff) or ((audio[25].toInt() and 0xff) shl 8) or ((audio[26].toInt() and 0xff) shl 16)
        data = audio.copyOfRange(44, audio.size)
    }
    val src = DoubleArray(data.size / 2) { ((data[2 * it].toInt() and 0xff) or (data[2 * it + 1].toInt() shl 8)).toShort().toDouble() }
    if (rate == RATE || src.isEmpty()) return src
    return DoubleArray((src.size.toLong() * RATE / rate).toInt()) { i ->
        val x = i.toDouble() * rate / RATE
        val k = x.toInt()
        if (k + 1 < src.size) src[k] + (src[k + 1] - src[k]) * (x - k) else src[src.size - 1]
    }
}

private val references = mutableMapOf<String, Voice?>()

private fun distance(a: Voice, b: Voice): Double =
    abs(ln(a.seconds / b.seconds)) + a.envelope.indices.sumOf { abs(a.envelope[it] - b.envelope[it]) } / a.envelope.size

/** The phrase heard in the PCM ("" for none): the closest of the phrases of the engine's language. */
fun recognizeSpeech(pcm: ByteArray, engine: String): String {
    val heard = voice(samples(pcm)) ?: return ""
    val korean = { p: String -> p.any { it in '\uAC00'..'\uD7A3' } }
    val phrases = when {
        engine.endsWith("_ko") -> asrPhrases.filter(korean)
        engine.endsWith("_zh") -> asrPhrases.filterNot(korean)
        else -> asrPhrases // the app names no engine type: every phrase is a candidate
    }
    val best = phrases.mapNotNull { p ->
        synchronized(references) { references.getOrPut(p) { voice(samples(espeak(p))) } }?.let { p to distance(heard, it) }
    }.minByOrNull { it.second }
    return if (best == null || best.second > 0.6) "" else best.first
}

fun LocalBackend.installAsr() {
    // SentenceRecognition: {EngSerViceType, SourceType 1, VoiceFormat pcm|wav, Data (Base64), DataLen, ...}
    // -> Result, AudioDuration (ms), WordSize; no Data gives the service's InvalidParameter error.
    routes["/tc/SentenceRecognition"] = { ex, _, body ->
        val req = JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject
        val data = req.get("Data")?.asString.orEmpty()
        val fields: Map<String, Any?> = if (data.isEmpty()) {
            mapOf("Error" to mapOf("Code" to "InvalidParameter", "Message" to "Data is empty"))
        } else {
            val pcm = Base64.getDecoder().decode(data)
            mapOf("Result" to recognizeSpeech(pcm, req.get("EngSerViceType")?.asString.orEmpty()),
                "AudioDuration" to pcm.size * 1000L / (RATE * 2), "WordSize" to 0)
        }
        send(ex, 200, "application/json;charset=UTF-8",
            com.google.gson.Gson().toJson(mapOf("Response" to fields + ("RequestId" to UUID.randomUUID().toString()))).toByteArray())
    }
}
