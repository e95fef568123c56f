/*
 * Kotlin extension helpers for Android apps covering fragment transactions, the clipboard, toasts,
 * unit conversion, permission checks, starting activities and other apps, network state, the soft
 * keyboard, multi-tap detection, exception wrapping and vibration. The functions are mostly
 * independent; copy, openApp and openUrl report through showToast, and each toast variant routes
 * through ToastHelper when limit is true or builds a ToastUtil toast directly otherwise. resColor
 * and resString resolve through JaBaseApp.context rather than a caller's context. The log and slog
 * functions have empty bodies, so calls to them have no effect.
 */
package com.brivaza.base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.snackbar.Snackbar
import com.brivaza.base.JaBaseApp
import com.brivaza.base.R
import com.brivaza.base.bean.Rest

import java.io.Closeable
import kotlin.coroutines.cancellation.CancellationException

/**
 * If the fragment is already attached (its activity is non-null), it is removed in its own
 * committed transaction before the add transaction is committed, so the same instance can be added
 * again; addToBackStack(null) is applied only when addToBack is true.
 */
fun FragmentManager.addFragment(id : Int, fm : Fragment, addToBack : Boolean = false) {
    with(fm) {
        if(activity != null){
            beginTransaction().remove(this).commit()
        }
        beginTransaction().also {
            if(addToBack) {
                it.addToBackStack(null)
            }
            it.add(id, fm).commit()
        }
    }
}


/**
 * 取得粘贴板内容
 */
fun Context.copiedText() : CharSequence {
    val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val data = manager.primaryClip
    // Only the first clip item is read; a missing clip or one with zero items leads to an empty
    // string rather than null.
    val item = if (data != null && data.itemCount > 0) {
        data.getItemAt(0)
    }else {
        null
    }
    return item?.coerceToText(this) ?: ""
}

/**
 * 复制文本
 */
fun Context.copy(text : String, messge : String? = "内容已经复制到粘贴板") {
    val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Replaces whatever the primary clip held, always under the fixed label "Label".
    manager.setPrimaryClip(ClipData.newPlainText("Label", text))
    // The default message shows a toast after copying; passing null copies silently.
    if(messge != null) {
        showToast(messge)
    }
}


/**
 * 获取drawable
 */
fun Context.drawable(@DrawableRes res : Int) : Drawable? = try {
    // Any exception, such as an unknown resource id, is turned into a null result.
    resources.getDrawable(res, theme)
}catch (e : Exception) {
    null
}

/*
 * context toast
 */


fun Context.showToast(text : CharSequence, longTime: Boolean = false, limit : Boolean = true) {
    // longTime maps to Toast.LENGTH_LONG or LENGTH_SHORT in both branches; the ToastUtil branch
    // builds and shows the toast immediately.
    if(limit) {
        ToastHelper.normal(this, text, longTime)
    }else {
        ToastUtil.makeText(this, if(longTime) Toast.LENGTH_LONG else Toast.LENGTH_SHORT, text).show()
    }
}

/**
 * Same routing as showToast, but the direct branch builds a custom toast with the info drawable
 * and the brivaza_blue color.
 */
fun Context.infoToast(text : CharSequence,longTime: Boolean = false, limit: Boolean = true) {
    if(limit) {
        ToastHelper.info(this, text, longTime)
    }else {
        ToastUtil.custom(
            this,
            text,
            AppCompatResources.getDrawable(this, R.drawable.ani_info),
            ContextCompat.getColor(this, R.color.brivaza_blue),
            ContextCompat.getColor(this, R.color.base_toast_text),
            if(longTime) Toast.LENGTH_LONG else Toast.LENGTH_SHORT,
            true
        ).show()
    }
}

/**
 * Error variant of infoToast, using the ani_error drawable and the red color in the direct branch.
 */
fun Context.errorToast(text : CharSequence,longTime : Boolean = false, limit: Boolean = true) {
    if(limit) {
        ToastHelper.error(this, text, longTime)
    }else {
        ToastUtil.custom(
            this,
            text,
            AppCompatResources.getDrawable(this, R.drawable.ani_error),
            ContextCompat.getColor(this, R.color.red),
            ContextCompat.getColor(this, R.color.base_toast_text),
            if(longTime) Toast.LENGTH_LONG else Toast.LENGTH_SHORT,
            true
        ).show()
    }
}

/**
 * Success variant of infoToast, using the ani_finish drawable and the green color in the direct
 * branch.
 */
fun Context.successToast(text : CharSequence,longTime: Boolean = false, limit: Boolean = true) {
    if(limit) {
        ToastHelper.success(this, text, longTime)
    }else {
        ToastUtil.custom(
            this,
            text,
            AppCompatResources.getDrawable(this, R.drawable.ani_finish),
            ContextCompat.getColor(this, R.color.green),
            ContextCompat.getColor(this, R.color.base_toast_text),
            if(longTime) Toast.LENGTH_LONG else Toast.LENGTH_SHORT,
            true
        ).show()
    }
}

/**
 * Warning variant of infoToast, using the ani_warning drawable and the accent color in the direct
 * branch.
 */
fun Context.warningToast(text : CharSequence,longTime: Boolean = false, limit: Boolean = true) {
    if(limit) {
        ToastHelper.warning(this, text, longTime)
    }else {
        ToastUtil.custom(
            this,
            text,
            AppCompatResources.getDrawable(this, R.drawable.ani_warning),
            ContextCompat.getColor(this, R.color.accent),
            ContextCompat.getColor(this, R.color.base_toast_text),
            if(longTime) Toast.LENGTH_LONG else Toast.LENGTH_SHORT,
            true
        ).show()
    }
}

/**
 * float转dp
 */
inline val Float.dp : Float get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/**
 * int to dp
 */
inline val Int.dp : Int get() = toFloat().dp.toInt()

/**
 * Uses the system display metrics, so app-level configuration overrides are ignored; for example
 * 14f at a scaled density of 3 gives 42 px.
 */
inline val Float.sp: Float get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,this, Resources.getSystem().displayMetrics)

/**
 * Keeps the Float result, whereas Int.dp truncates with toInt; for example 3.dp at density 2.625
 * is 7.875, which becomes 7.
 */
inline val Int.sp : Float get() = toFloat().sp


/**
 *  compatibility getParcelableExtra
 */
inline fun <reified T: Parcelable> Intent.getParcelData(key : String) : T? = if(Build.VERSION.SDK_INT >= 33) {
    // API 33 and above use the typed overload; older versions fall back to the untyped call and
    // rely on the reified T for the cast.
    getParcelableExtra(key, T::class.java)
}else {
    getParcelableExtra<T>(key)
}

/**
 * The receiver is a color resource id, resolved against the application context's theme rather
 * than an activity theme.
 */
val Int.resColor : Int get() = JaBaseApp.context.getColor(this)

/**
 * Calling toString drops any styling spans carried by the resource text.
 */
val Int.resString : String get() = JaBaseApp.context.getText(this).toString()

/**
 * check permissions
 */
fun Context.hasPermission(permission : String) : Boolean = PermissionUtils.hasPermission(this, permission)

/**
 * Every permission must be granted; an empty list returns true.
 */
fun Context.hasPermissions(permissions : List<String>) = permissions.all(this::hasPermission)

/**
 * One granted permission is enough; calling with no arguments returns false.
 */
fun Context.hasOnePermissions(vararg permissions : String) = permissions.any(this::hasPermission)

/**
 * open app settings
 */
fun Context.openAppSetting(){
    // NEW_TASK lets this start from a non-Activity context, and the package: URI selects this
    // app's details screen.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        data = Uri.fromParts("package", packageName, null)
    }
    // A failure to start the settings screen is only printed, and the caller gets no signal.
    try {
        startActivity(intent)
    }catch (e : Exception) {
        e.printStackTrace()
    }
}

/**
 * Only the navigation bars are hidden; the status bar is left unchanged.
 */
fun Activity.hideNavBar()  = WindowInsetsControllerCompat(this.window, window.decorView).hide(WindowInsetsCompat.Type.navigationBars())

/**
 * The hard cast throws if the service is not an InputMethodManager; flags 0 means no special hide
 * behaviour.
 */
fun View.hideInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.showInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}


/**
 * The receiver is a theme attribute id, and references are followed; if the theme lacks the
 * attribute, data keeps TypedValue's initial value of 0.
 */
fun Int.themeColor(context: Context) : Int {
    val typedValue = TypedValue()
    val theme = context.theme
    theme.resolveAttribute(this, typedValue,true)
    return typedValue.data
}

/**
 * shortClassName drops the package prefix, so a class in the app's own package reads like
 * ".MainActivity".
 */
fun Activity.TAG() : String = componentName.shortClassName

/**
 * open activity func
 */
fun Context.openActivity(clazz : Class<out AppCompatActivity>, intentInflater : Intent.() -> Unit = {}) {
    val intent = Intent(this, clazz)
    // NEW_TASK is needed when starting from a non-Activity context; it is set before
    // intentInflater runs, so the inflater can add flags, and assigning flags there replaces it.
    if(this !is Activity) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    intent.apply(intentInflater)
    startActivity(intent)
}

/**
 * Builds the intent like openActivity, but hands it to the launcher so the result comes back
 * through the launcher's callback.
 */
fun Context.openActivityResult(clazz : Class<out AppCompatActivity>, activityResult: ActivityResultLauncher<Intent>, intentInflater : Intent.() -> Unit = {}) {
    val intent = Intent(this, clazz)
    if(this !is Activity) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    intent.apply(intentInflater)
    activityResult.launch(intent)
}


fun Context.isNetActive(): Boolean {
    // A missing ConnectivityManager counts as no network.
    val connectivityManager = ContextCompat.getSystemService(this, ConnectivityManager::class.java) ?: return false


    // When there is no active network, capabilities come back null and the result is false.
    val net = connectivityManager.activeNetwork
    val capabilities = connectivityManager.getNetworkCapabilities(net)

    // Only Wi-Fi, cellular and Ethernet transports count, so a network with another transport (for
    // example Bluetooth) reports false; the check does not test whether internet access is
    // validated.
    return capabilities != null && (
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            )

}

fun Context.openApp(packageName: String) {
    val launchIntentForPackage: Intent? = packageManager.getLaunchIntentForPackage(packageName)
    // The launch intent is null when the package has no launcher entry visible to this app, and a
    // toast is shown instead of starting anything.
    if (launchIntentForPackage == null) {
        showToast("该应用暂时无法启动")
    }else{
        startActivity(launchIntentForPackage)
    }
}

/**
 * android.resource:// url of a resource
 */
fun Context.resUrl(@DrawableRes resId : Int) : String {
    val res = resources
    val packageName = res.getResourcePackageName(resId)
    val typeName = res.getResourceTypeName(resId)
    val entryName = res.getResourceEntryName(resId)
    return Uri.parse("android.resource://$packageName/$typeName/$entryName").toString()
}


fun showSnakeBar(view : View, text: String, duration: Int = Snackbar.LENGTH_SHORT, actionText: String = "ok", action: () -> Unit) {
    // The action lambda runs when the action button is tapped.
    Snackbar.make(view, text, duration).setAction(actionText) { action() }.show()
}

fun EditText.lastFocus()
{
    // Moves the cursor to the end of the current text.
    this.setSelection(text.length)
}

fun Context.openUrl(url: String, errorMsg: String? = null): Boolean {
    val uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    //resolveActivity确定是否存在响应于该URL的活动。
    return if (intent.resolveActivity(packageManager) != null) {
        // Added only after resolveActivity succeeds, so non-Activity contexts can also open the
        // URL.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        true
    } else {
        // When no activity can handle the URL, a toast is shown only if errorMsg is given, and the
        // function returns false.
        errorMsg?.also { showToast(it) }
        false
    }
}

/**
 * Forwards unchanged to setMultiClick.
 */
@Deprecated("拼写错误", ReplaceWith("请使用setMultiClick"))
fun View.setMutilClick(times : Int, listener: (View) -> Unit) = setMultiClick(times, listener)

/**
 * Returning true keeps counting and false resets the counter. With times = 3, the first two quick
 * taps return true, and the third calls listener and returns false, so the next tap starts again
 * from 1.
 */
fun View.setMultiClick(times : Int, listener: (View) -> Unit) = setMultiClick { v, t ->
    if(t == times) {
        listener(v)
        false
    }else {
        true
    }
}

/**
 * The counters live in the listener object, so each view keeps its own tap state.
 */
fun View.setMultiClick(listener: (View, Int) -> Boolean) {
    setOnTouchListener(object : View.OnTouchListener {

        // lastTime is the release time of the last counted tap, downTime is the press time of the
        // current touch, and count is the run of quick taps so far.
        var lastTime : Long = 0
        var downTime = 0L
        var count  = 0

        // Every event is consumed, so the view's own click handling never receives these touches.
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            println("onTouch: ${event?.action}")
            // A null event throws here.
            when(event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downTime = System.currentTimeMillis()
                    }
                    MotionEvent.ACTION_UP -> {
                        val currentTime = System.currentTimeMillis()

                        // Only presses shorter than 300 ms count as taps; longer presses fall
                        // through to the reset below.
                        if(currentTime - downTime < 300) {

                            // A tap within 500 ms of the previous one extends the run. For
                            // example, releases at 1000 and 1400 ms give count 2, and a release at
                            // 2000 ms restarts at 1.
                            if(currentTime - lastTime < 500) ++count
                            else count = 1
                            lastTime = currentTime

                            // True from the listener keeps the state; false resets it.
                            if(listener(v!!, count)) {
                                return@onTouch true
                            }
                        }
                        downTime = 0L
                        lastTime  = 0L
                        count = 0
                    }
                    else -> Unit
            }
            return true
        }
    })
}

/**
 * Catches every Throwable, including CancellationException. The default handler prints the stack
 * trace and returns null, and a null handler also yields null.
 */
inline fun <T> tryCatch(noinline error : ((Throwable) -> T?) ? = {it.printStackTrace();null}, call : () -> T) : T? = try {
    call()
}catch (t : Throwable) {
    error?.let {
        it(t)
    }
}

/**
 * The value of call is passed to Rest.fromValue along with the message "请求失败", and any throwable
 * becomes Rest.fail.
 */
inline fun <T> tryCatchRest(call : () -> T) : Rest<T> = try {
    Rest.fromValue(call(), "请求失败")
}catch (t : Throwable) {
    Rest.fail(t)
}

/**
 * CancellationException is rethrown, so a cancelled call stops instead of ending in the handler.
 */
suspend inline fun <T> tryCatchSuspend(noinline error : ((Throwable) -> T?)? = {it.printStackTrace();null}, call : suspend () -> T) : T? = try {
    call()
}catch (t : Throwable) {
    if(t is CancellationException) throw t
    // Other throwables are handled as in tryCatch: the default handler prints and returns null.
    error?.let {
        it(t)
    }
}

/**
 * The lint permission check is suppressed; the VIBRATE permission must be declared for the call to
 * succeed.
 */
@SuppressLint("MissingPermission")
fun Context.vibrate(ms: Long, strength: Float = 0.5f) {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // Devices without a vibrator return silently.
    if(!vibrator.hasVibrator()) return
    //大于等于 Android 8.0（API 26） 创建对应的振动类
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Amplitude is strength times 255, truncated; 0.5 gives 127. createOneShot accepts 1 to
        // 255, so strength should lie in (0, 1], and 0.001 would give 0.
        val effect = VibrationEffect.createOneShot(ms, (strength * 255).toInt())
        vibrator.vibrate(effect)
    }else {
        // Before API 26 only the duration applies, and strength is ignored.
        vibrator.vibrate(ms)
    }
}

/**
 * Deprecated wrapper that forwards to autoClose.
 */
@Deprecated(message  = "请使用IOUtils 里 autoClose", replaceWith = ReplaceWith("autoClose(block)"))
inline fun <reified T: Closeable> T.useSafe(block : (T) -> Boolean)  = autoClose(block)

/**
 * Empty body; the arguments are ignored.
 */
fun Any.log(vararg msg : Any?) {
}

fun Any.log(msg: Any) {
}

/**
 * The lambda is never invoked, so the message string is never built.
 */
fun Any.log(msg: () -> String) {
}

/**
 * Empty body; msg and tag are ignored.
 */
fun slog(msg : Any?, tag : String? = null) {
}
