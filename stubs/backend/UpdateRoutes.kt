// Stand-in for the backend's update service: `app_version_info` names a newer version (code 2) and the
// server serves its APK (a zip made here at start, holding the version it claims) with Range support.
package backend

import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The newer version this server offers. */
const val UPDATE_CODE = 2

/** The APK of version [UPDATE_CODE]: a zip whose entry carries the version and some bulk to download in parts. */
val updateApk: ByteArray by lazy {
    val out = ByteArrayOutputStream()
    ZipOutputStream(out).use { zip ->
        zip.setLevel(0)
        zip.putNextEntry(ZipEntry("assets/version.txt"))
        zip.write("versionCode=$UPDATE_CODE\n".toByteArray())
        zip.putNextEntry(ZipEntry("classes.dex"))
        zip.write(ByteArray(256 * 1024) { (it * 31 % 251).toByte() })
    }
    out.toByteArray()
}

/** The Range headers of the APK requests seen (empty for whole-file requests). */
val LocalBackend.rangesAsked: MutableList<String>
    get() = ranges.getOrPut(this) { java.util.Collections.synchronizedList(mutableListOf()) }

private val ranges = java.util.WeakHashMap<LocalBackend, MutableList<String>>()

fun LocalBackend.installUpdate() {
    configs["app_version_info"] =
        """{"code":$UPDATE_CODE,"downloadUrl":"$origin/app/download/translate_ko.apk","versionInfo":"1. 新版本 $UPDATE_CODE","forceUpdate":false}"""
    routes["/app/download/translate_ko.apk"] = { ex, _, _ ->
        val apk = updateApk
        rangesAsked.add(ex.requestHeaders.getFirst("Range").orEmpty())
        // "bytes=N-" (the only form the app sends) answers 206 with the rest of the file.
        val from = Regex("bytes=(\\d+)-").find(ex.requestHeaders.getFirst("Range").orEmpty())?.groupValues?.get(1)?.toInt()
        if (from != null && from < apk.size) {
            ex.responseHeaders.add("Content-Range", "bytes $from-${apk.size - 1}/${apk.size}")
            send(ex, 206, "application/vnd.android.package-archive", apk.copyOfRange(from, apk.size))
        } else send(ex, 200, "application/vnd.android.package-archive", apk)
    }
}
