/*
 * Helpers for contexts and views: clipboard copy with an optional toast, dp-to-pixel conversion,
 * resource lookup through AppHolder's context, an audio permission check, activity launching,
 * opening the app's settings page and multi-tap handling. Both activity launchers set
 * FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity, because Android needs a new task to
 * start an activity from any other context. The two logging helpers do nothing.
 */
@file:JvmName("AndroidKt")

package com.drarorix.base.utils

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.core.AppHolder

fun Context.copyToClipboard(text: String, toast: String?) {
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Label", text)
    clipboardManager.setPrimaryClip(clip)
    if(toast!=null){
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show()
    }
}
/**
 * Converts using the system display metrics, not the app's resources. For example, at density 2.0,
 * 8dp gives 16px.
 */
fun dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        Resources.getSystem().displayMetrics
    )
}

/**
 * The pixel value is truncated toward zero. For example, 3dp at density 1.5 is 4.5px, so this
 * returns 4.
 */
fun dpToPxInt(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

internal fun getColorById(resId: Int): Int{
    return AppHolder.context.getColor(resId)
}

internal fun getStringById(resId: Int): String{
    return AppHolder.context.getText(resId).toString()
}

fun Context.hasAudioPermission(): Boolean {
    val permissionName = Manifest.permission.RECORD_AUDIO
    val permissionResult = ContextCompat.checkSelfPermission(this, permissionName)
    logMessage("hasPermission= $permissionName, result=$permissionResult")
    return permissionResult == PackageManager.PERMISSION_GRANTED
}

internal fun Any.logMessage(msg: Any){
    // Logging is turned off.
}

fun Any.logMessages(vararg messages: Any){
    // Logging is turned off.
}

fun Context.startActivityWithData(clz: Class<*>, dataObj: Any? = null){
    val intent = Intent(this, clz)
    // Assigning flags replaces any flags already on the intent rather than adding to them.
    if(this !is Activity){
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    // The data object goes to the target through AppHolder.appScope, keyed by the target class,
    // and not through intent extras. It is handed over before the activity starts. If appScope is
    // null, the data is dropped without any notice.
    if(dataObj!=null){
        AppHolder.appScope?.dispatch(clz, dataObj)
    }
    startActivity(intent)
}

fun Context.startActivityWithConfig(clz: Class<*>, funIntent: (Intent) -> Unit){
    val intent = Intent(this, clz)
    if(this !is Activity){
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    // funIntent runs after the new-task flag is set, so it can add extras or change flags, and
    // even overwrite that flag, before the launch.
    funIntent(intent)
    startActivity(intent)
}
fun Context.launchApp(packageName: String) {
    val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
    // getLaunchIntentForPackage returns null when the package is not installed or has no launcher
    // entry. In that case the user sees a short toast instead of a crash.
    if (launchIntent != null) {
        startActivity(launchIntent)
    } else {
        Toast.makeText(this, "该应用暂时无法启动", Toast.LENGTH_SHORT).show()
    }
}

fun Context.openAppSettings(){
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    val uri = Uri.fromParts("package", packageName, null)
    intent.data = uri
    // If no activity can handle the settings action, the exception is printed and swallowed.
    try {
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun View.setOnMultiClickListener(times: Int, listener: (View) -> Unit){
    // When the reported count equals times, the listener runs and the lambda returns false. Any
    // other count returns true without calling the listener.
    setOnTouchListener(TouchListenerAdapter{ v, count ->
        if(count==times){
            listener(v)
            false
        }else {
            true
        }
    })
}
