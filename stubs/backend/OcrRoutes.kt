// Stand-in for Baidu AI's OCR service (aip.baidubce.com, reached by the baidu aip java-sdk): its token
// endpoint (`oauth/2.0/token`, any key gets a token) and general text recognition (`rest/2.0/ocr/v1/general_basic`):
// the posted image (base64) is handed on to the `tesseract` command, one words_result per line it reads.
package backend

import java.io.File
import java.util.Base64
import java.util.UUID
import java.util.concurrent.TimeUnit

/** tesseract's traineddata names of Baidu's language_type values. */
private val OCR_LANGS = mapOf("CHN_ENG" to "chi_sim+eng", "KOR" to "kor", "ENG" to "eng", "JAP" to "jpn", "RUS" to "rus")

/** The lines tesseract reads in [image], or null when it can't run or fails. */
fun tesseractLines(image: ByteArray, lang: String): List<String>? {
    val file = File.createTempFile("ocr", ".img").apply { writeBytes(image) }
    return try {
        val p = ProcessBuilder("tesseract", file.absolutePath, "stdout", "-l", lang).redirectError(ProcessBuilder.Redirect.DISCARD).start()
        val out = p.inputStream.readBytes().toString(Charsets.UTF_8)
        if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) null
        else out.lines().map { it.trim() }.filter { it.isNotEmpty() && it != "\u000c" }
    } catch (e: java.io.IOException) {
        null
    } finally {
        file.delete()
    }
}

fun LocalBackend.installOcr() {
    fun json(ex: com.sun.net.httpserver.HttpExchange, value: Any) =
        send(ex, 200, "application/json;charset=UTF-8", com.google.gson.Gson().toJson(value).toByteArray())
    routes["/oauth/2.0/token"] = { ex, p, _ ->
        if (p["grant_type"] != "client_credentials" || p["client_id"].isNullOrEmpty()) json(ex, mapOf("error" to "invalid_client", "error_description" to "unknown client id"))
        else json(ex, mapOf("access_token" to "24.${UUID.randomUUID()}", "expires_in" to 2592000, "scope" to "public brain_all_scope brain_ocr_general_basic"))
    }
    routes["/rest/2.0/ocr/v1/general_basic"] = { ex, p, _ ->
        val image = p["image"]?.let { runCatching { Base64.getDecoder().decode(it) }.getOrNull() }
        val lang = OCR_LANGS[p["language_type"] ?: "CHN_ENG"]
        val lines = if (image == null || lang == null) null else tesseractLines(image, lang)
        when {
            image == null -> json(ex, mapOf("error_code" to 216101, "error_msg" to "param image not exist"))
            lang == null -> json(ex, mapOf("error_code" to 216100, "error_msg" to "invalid param language_type"))
            lines == null -> json(ex, mapOf("error_code" to 216630, "error_msg" to "recognize error"))
            else -> json(ex, mapOf("log_id" to System.nanoTime(), "words_result_num" to lines.size, "words_result" to lines.map { mapOf("words" to it) }))
        }
    }
}
