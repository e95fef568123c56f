/*
 * Starts the local backend, points the app at it through the app.host system property, then brings
 * up the splash activity under Robolectric and drains the main looper so startup work and any
 * dialog fragments settle. The splash window's decor view and each shown dialog's decor view are
 * collected as roots. Their visible texts are printed. Each root is laid out to 1080×1920 and
 * drawn onto one shared bitmap, later roots over earlier ones, and the bitmap is written as a PNG.
 */
package com.brivaza.translate_ko

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.LocalBackend
import com.brivaza.translate_ko.ui.activites.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): launches the app from App under Robolectric with the local backend,
 * prints what the splash shows and saves a screenshot to target/screen-splash.png. Not a test: the
 * build runs it only when asked for by name (-Dtest=LaunchApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {

    @Test
    fun launch() {
        val backend = LocalBackend().start()
        // Set before the activity is built, so anything that reads app.host during startup gets
        // the backend's origin.
        System.setProperty("app.host", backend.origin)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val roots = mutableListOf(splash.window.decorView)
        // Dialog fragments draw in windows of their own, so their decor views are added after the
        // activity's; a fragment whose dialog or window is null is skipped.
        splash.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .mapNotNullTo(roots) { it.dialog?.window?.decorView }
        println("== ${splash.javaClass.simpleName} ==")
        roots.forEach { printTexts(it) }
        val width = 1080
        val height = 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in roots) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, width, height)
            root.draw(canvas)
        }
        val file = File("target/screen-splash.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
        backend.stop()
    }

    /**
     * Walks depth-first and skips a view that is not VISIBLE together with its whole subtree. It
     * prints only text views whose text is not blank.
     */
    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
