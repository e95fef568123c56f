// Stand-in for the app's sound host (media.example / sound.example `ko/sound/pin/<letters>pin.mp3`
// and `<letter>yin.mp3`): speaks the Korean letter or syllable named in the path with Debian's
// espeak-ng (Korean voice) and answers the audio (WAV; the players only need a playable file).
package backend

import java.io.File
import java.util.concurrent.TimeUnit

fun LocalBackend.installLetterSounds() {
    val speak: (com.sun.net.httpserver.HttpExchange, Map<String, String>, ByteArray) -> Unit = { ex, _, _ ->
        val path = ex.requestURI.path
        val text = path.substringAfter("/ko/sound/pin/", "").removeSuffix(".mp3").dropLast(3)
        if (!path.contains("/ko/sound/pin/") || text.isBlank()) {
            send(ex, 404, "text/plain", "no letter in path".toByteArray())
        } else {
            val out = File.createTempFile("ko-sound", ".wav")
            try {
                val proc = ProcessBuilder("espeak-ng", "-v", "ko", "-w", out.absolutePath, text)
                    .redirectErrorStream(true).start()
                proc.inputStream.readBytes()
                if (!proc.waitFor(20, TimeUnit.SECONDS) || proc.exitValue() != 0 || out.length() == 0L) {
                    send(ex, 500, "text/plain", "espeak-ng failed".toByteArray())
                } else {
                    send(ex, 200, "audio/wav", out.readBytes())
                }
            } finally {
                out.delete()
            }
        }
    }
    routes["pin.mp3"] = speak
    routes["yin.mp3"] = speak
}
