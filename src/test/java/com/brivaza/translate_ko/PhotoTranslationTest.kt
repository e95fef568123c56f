/*
 * Walks photo translation end to end under Robolectric. A fake provider registered under the media
 * authority serves the files in the shared photos list, and the picker lists them. The crop
 * screen's 完成 produces a result that is handed back to the picker, after which the main activity
 * shows the image page as its floating fragment. Waits step the main looper 16 ms at a time. One
 * test translates a photo with text and checks the result text, the quota and the history row; the
 * other checks the no-text message, the unchanged quota and the gate shown at zero quota.
 */
package com.brivaza.translate_ko

import android.Manifest
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.lifecycle.TransQuota
import com.brivaza.translate_ko.StartTest.Companion.idleUntil
import com.brivaza.translate_ko.StartTest.Companion.startMain
import com.brivaza.translate_ko.ui.activites.MainActivity
import com.brivaza.translate_ko.ui.fragments.TransImageFragment
import com.brivaza.translate_ko.ui.fragments.TransResultFragment
import app.engine.EngineSettings
import com.drarorix.base.ocr.OcrType
import com.drarorix.base.repositories.zoom.history.TransDbManager
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Job 4: from the 翻译 tab's camera, pick and crop a photo, recognise its text, translate it, keep it in history. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTranslationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = StartTest.startBackend()

        /**
         * Shared between the provider and the tests through the companion. pickPhoto clears it and
         * adds one file, so provider row ids are this list's positions plus one.
         */
        val photos = mutableListOf<File>()
    }

    /** The device's media store (Robolectric has none): one row per photo file put in [photos]. */
    class MediaStoreOfTheDevice : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns one row for each file in photos, filling only the requested columns; an unknown
         * column gets 0. Width and height are fixed at 260×90, and the id is position plus one, so
         * the first file is row 1. Selection and sort are ignored.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection ?: arrayOf("_id", "_data")).apply {
                photos.forEachIndexed { i, f ->
                    addRow(columnNames.map { c ->
                        when (c) {
                            "_id", "bucket_id" -> i + 1L; "_data" -> f.absolutePath; "mime_type" -> "image/png"
                            "width" -> 260; "height" -> 90; "_size" -> f.length(); "_display_name" -> f.name
                            "bucket_display_name" -> "Camera"; "date_added", "date_modified" -> f.lastModified() / 1000
                            else -> 0
                        }
                    })
                }
            }
        /**
         * A SQL limit with an offset other than 0 asks for a later page and gets an empty cursor,
         * so the picker sees each photo once. For example, "60 offset 60" yields "60" and an empty
         * cursor. No limit, or a limit without " offset ", defaults to "0" and falls through to
         * the full query.
         */
        override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, cancel: CancellationSignal?) =
            if ((args?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)?.substringAfter(" offset ", "0")?.trim() ?: "0") != "0") MatrixCursor(projection)
            else query(uri, projection, null, null, null) // one page: its rows, the next ones none
        /**
         * The last path segment is the row id, so …/1 opens photos[0]; an id outside the list
         * throws.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(photos[uri.lastPathSegment!!.toInt() - 1], ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Returns whatever fragment currently occupies the main activity's floating container.
     */
    private fun MainActivity.floating(): Fragment? = supportFragmentManager.findFragmentById(R.id.fm_float_conatiner)

    /**
     * Each check first advances the main looper by one 16 ms frame, so delayed and animated work
     * moves forward between checks.
     */
    private fun frame(until: () -> Boolean) = idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); until() }

    /**
     * A depth-first search that checks the view itself before its children and returns the first
     * view of type cls that passes test.
     */
    private fun <T : View> View.find(cls: Class<T>, test: (T) -> Boolean): T? = when {
        cls.isInstance(this) && test(cls.cast(this)) -> cls.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(cls, test) }
        else -> null
    }

    /** The picker ignores a click within 600 ms of its last one; its stamp is static, while each test's clock starts anew. */
    private fun resetClickGuard() =
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)

    /** The user's way to a photo: camera button, a tap on the photo in the picker's grid, the crop screen's 完成. */
    private fun pickPhoto(main: MainActivity, png: File): TransImageFragment {
        // With only this photo offered, it sits at grid position 1.
        photos.clear(); photos.add(png)
        // Reset before each click the picker may guard: the camera button here, and the grid tile
        // below.
        resetClickGuard()
        main.fms[0].requireView().findViewById<View>(R.id.btn_camera).performClick()
        val picker = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val grid = picker.window.decorView.find(RecyclerView::class.java) { true }!!
        frame { grid.findViewHolderForAdapterPosition(1) != null } // 0 is the camera tile
        resetClickGuard()
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // one photo, returned directly through the crop
        // Picking the photo starts the crop screen for a result; the wait lasts until that request
        // is recorded.
        frame { shadowOf(picker).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(picker).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(UCropActivity::class.java, asked.intent).setup().get()
        // 完成 sets the crop screen's result. The result is handed to the picker by hand, since
        // these activities are built separately and Robolectric does not route results between
        // them.
        crop.window.decorView.find(TextView::class.java) { it.text == "完成" }!!.performClick()
        shadowOf(picker).receiveResult(asked.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        frame { main.floating() is TransImageFragment }
        return main.floating() as TransImageFragment
    }

    /**
     * Copies the bundled photo_zh.png resource into the public DCIM folder under the given name,
     * creating the folder first.
     */
    private fun photo(name: String) = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name).apply {
        parentFile!!.mkdirs(); writeBytes(PhotoTranslationTest::class.java.getResourceAsStream("/photo_zh.png")!!.readBytes())
    }

    @Test
    fun chinesePhotoComesBackKoreanWithItsImageAndStandsInHistory() {
        val main = startMain()
        shadowOf(App.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Registered under the media authority, so the picker's queries reach
        // MediaStoreOfTheDevice.
        Robolectric.setupContentProvider(MediaStoreOfTheDevice::class.java, "media")
        EngineSettings.setOcrType(OcrType.HUAWEI) // the settings' OCR choice (a singleton: set in each test)
        TransQuota.store.put("KEY_TRANS_IMAGE_TIMES", 20) // a fresh install's 20: TransQuota seeds once per JVM
        val page = pickPhoto(main, photo("words.png"))
        // The translate button is pressed only once the picked image shows on the page.
        frame { (page.requireView().findViewById<ImageView>(R.id.iv_to_trans_image).drawable) != null }
        page.requireView().findViewById<View>(R.id.btn_trans_to_ko).performClick()
        frame { main.floating() is TransResultFragment }
        val result = (main.floating() as TransResultFragment).requireView()
        // The backend's Korean for the recognised Chinese text fills the result view.
        assertEquals("안녕하세요 친구", result.findViewById<TextView>(R.id.tv_trans_to_text).text.toString())
        frame { result.findViewById<ImageView>(R.id.iv_transresult_to_trans_image).drawable != null } // loaded in the background
        // One successful photo translation costs one of the 20 free times.
        assertEquals(19, TransQuota.getImageTimes())
        val dao = TransDbManager.getDb().historyDao()
        // Each check runs the DAO query with runBlocking until a ZH→KO history row for 你好朋友
        // exists.
        idleUntil { runBlocking { dao.find("ZH", "你好朋友", "KO") }.isNotEmpty() }
    }

    @Test
    fun aPhotoWithoutTextAndAUsedUpQuotaStopAtTheirOwnMessages() {
        val main = startMain()
        shadowOf(App.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(MediaStoreOfTheDevice::class.java, "media")
        val blank = photo("blank.png") // a white page (JPEG: the picker leaves out files under 1 KB)
        // Overwrites the copied PNG with an 800×600 bitmap erased to -1, which in ARGB is opaque
        // white, saved at JPEG quality 100.
        blank.outputStream().use { android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(-1) }
            .compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, it) }
        EngineSettings.setOcrType(OcrType.HUAWEI)
        TransQuota.store.put("KEY_TRANS_IMAGE_TIMES", 20)
        val page = pickPhoto(main, blank)
        frame { page.requireView().findViewById<ImageView>(R.id.iv_to_trans_image).drawable != null }
        page.requireView().findViewById<View>(R.id.btn_trans_to_ko).performClick()
        frame { ShadowToast.getTextOfLatestToast() == "图片内容识别失败，换张图再试试吧~" }
        // The failed recognition leaves the quota at 20.
        assertEquals(20, TransQuota.getImageTimes())
        frame { page.childFragmentManager.findFragmentByTag("loading") == null }  // the loading dialog goes

        // Used up: the code's own gate (reward ad or VIP) shows instead of a request.
        TransQuota.store.prefs.edit().putInt("KEY_TRANS_IMAGE_TIMES", 0).commit()
        page.requireView().findViewById<View>(R.id.btn_trans_to_zh).performClick()
        // A plain idle is enough here, because the gate dialog comes from tasks that are already
        // due.
        shadowOf(Looper.getMainLooper()).idle()
        val gate = page.childFragmentManager.findFragmentByTag("unlock_trans_img") as app.ui.dialog.MessageDialog
        // Only the start of the message is checked.
        assertTrue(gate.message.toString().startsWith("您的图片翻译次数已使用完"))
    }
}
