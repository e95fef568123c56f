// The app's shared utils object (logging, meta-data, channel, version, dates, install state), imported under several package names.
package common.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import app.core.AppHolder
import java.io.Closeable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CommonUtils {

    /**
     * A String argument is the tag itself; any other object gives its class's simple name, so
     * log(this, ...) tags by class.
     */
    private fun tag(obj: Any): String = if (obj is String) obj else obj.javaClass.simpleName

    @JvmStatic
    fun log(obj: Any, vararg msg: Any?) {
        // Items are turned to text and joined by single spaces; a null item prints as null.
        Log.d(tag(obj), msg.joinToString(" "))
    }

    @JvmStatic
    fun logE(obj: Any, msg: Any?) {
        Log.e(tag(obj), msg.toString())
    }

    @JvmStatic
    fun logMessage(obj: Any, msg: Any?) {
        Log.d(tag(obj), msg.toString())
    }

    @JvmStatic
    fun logValues(obj: Any, vararg values: Any?) {
        Log.d(tag(obj), values.joinToString(", "))
    }

    /**
     * A string meta-data value of the manifest, or null when absent.
     */
    @JvmStatic
    fun getMetaData(context: Context, key: String): String? = try {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // metaData is null when the manifest has no meta-data; a non-string value such as a number
        // comes back as its toString text.
        info.metaData?.get(key)?.toString()
    } catch (e: Exception) {
        null
    }

    /**
     * The channel name of meta-data "channal", "test" when absent.
     */
    @JvmStatic
    fun getChannel(context: Context): String = getMetaData(context, "channal") ?: "test"

    @JvmStatic
    fun getChannelName(context: Context): String = getChannel(context)

    @JvmStatic
    fun getVersionCode(context: Context): Int = try {
        val pi = context.packageManager.getPackageInfo(context.packageName, 0)
        // From API 28 longVersionCode carries a major part in its upper 32 bits; toInt keeps only
        // the lower versionCode bits.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pi.longVersionCode.toInt() else @Suppress("DEPRECATION") pi.versionCode
    } catch (e: Exception) {
        0
    }

    /**
     * Milliseconds since the app was first installed.
     */
    @JvmStatic
    fun elapsedMillis(context: Context): Long {
        val installTime = try {
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        } catch (e: Exception) {
            // On failure the current time is used, so the result comes out near 0.
            System.currentTimeMillis()
        }
        return System.currentTimeMillis() - installTime
    }

    /**
     * Formats a time in milliseconds as "yyyy-MM-dd HH:mm".
     */
    @JvmStatic
    fun formatDateTime(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(millis))

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    @JvmStatic
    fun launchApp(context: Context, packageName: String): Boolean {
        // No launch intent, for example for an absent package, returns false before anything
        // starts.
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return false
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so the flag is added there.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }

    @JvmStatic
    fun getString(resId: Int): String = AppHolder.context.getString(resId)

    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    @JvmStatic
    fun copyText(context: Context, text: String) = copyToClipboard(context, text)

    @JvmStatic
    fun merge(a: ByteArray, b: ByteArray): ByteArray = a + b

    @JvmStatic
    fun closeQuietly(c: Closeable?) {
        try {
            c?.close()
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun getDeviceBrand(context: Context): String = Build.BRAND?.lowercase(Locale.ROOT) ?: ""

    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun screenWidthDp(context: Context): Int =
        (context.resources.displayMetrics.widthPixels / context.resources.displayMetrics.density).toInt()

    @JvmStatic
    fun getScreenWidthDp(context: Context): Int = screenWidthDp(context)

    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * AppHolder.context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun px2dp(px: Int): Int = (px / AppHolder.context.resources.displayMetrics.density + 0.5f).toInt()
    /** Rethrows the exception held by a failed kotlin.Result passed in as a raw coroutine result. */
    @JvmStatic
    fun checkResult(result: Any?) {
        // getOrThrow rethrows a failed Result; a successful one does nothing.
        if (result is Result<*>) {
            result.getOrThrow()
        } else if (result != null && result.javaClass.name == "kotlin.Result\$Failure") {
            val field = result.javaClass.getDeclaredField("exception")
            field.isAccessible = true
            throw field.get(result) as Throwable
        }
    }

    /** Folder that downloaded APKs and their cache files are kept in. */
    @JvmStatic
    fun getDownloadDir(context: Context): java.io.File {
        // getExternalFilesDir returns null when external storage is unavailable, and then the
        // internal filesDir is used.
        val dir = java.io.File(context.getExternalFilesDir(null) ?: context.filesDir, "download")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /** MD5 hex of the url, used as the base of the file names of one download. */
    @JvmStatic
    fun toFileKey(url: String): String {
        // Each of the 16 bytes prints as two lowercase hex digits, 32 characters in all; a
        // negative byte such as -1 prints as ff.
        val digest = java.security.MessageDigest.getInstance("MD5").digest(url.toByteArray())
        return digest.joinToString("") { String.format("%02x", it) }
    }

    /** Opens the system installer for the apk, shared through the given FileProvider authority. */
    @JvmStatic
    fun installApk(context: Context, apkFile: java.io.File, authority: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Assigning flags replaces any earlier ones; NEW_TASK lets any Context start the
        // installer.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // From API 24 with an authority, a FileProvider content uri with a read grant is used;
        // otherwise a plain file uri.
        val uri: android.net.Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && authority != null) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            androidx.core.content.FileProvider.getUriForFile(context, authority, apkFile)
        } else {
            android.net.Uri.fromFile(apkFile)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }
}
