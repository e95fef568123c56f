/*
 * Keeps app-wide flags in the MMKV store named LocalSp. On first access it records the first
 * launch time once. It also reports whether the user agreement still needs showing. Creating the
 * store reads AppHolder.context, so that must be set before this object is first used.
 */
package app.engine

import androidx.core.content.edit

object AppPrefs {
    private const val KET_FIRST_LAUNCH_TIME = "first_lauch_time"

    val prefs = MmkvStore("LocalSp")

    /** The same store, as some callers name it. */
    val store: MmkvStore
        get() = prefs

    init {
        // A read that throws, such as a value stored under another type, removes the key and
        // counts as unset, so a fresh time is written.
        val launchTime = try {
            prefs.prefs.getLong(KET_FIRST_LAUNCH_TIME, 0L)
        } catch (e: Exception) {
            e.printStackTrace()
            prefs.removeKey(KET_FIRST_LAUNCH_TIME)
            0L
        }
        if (launchTime == 0L) {
            prefs.prefs.edit(commit = true) {
                System.out.print("put long")
                putLong(KET_FIRST_LAUNCH_TIME, System.currentTimeMillis())
            }
        }
    }

    /**
     * Returns true unless true is stored under userAgreeConfirm. An unreadable value is removed
     * and counts as not agreed.
     */
    fun shouldShowUserAgreement(): Boolean {
        val agree = try {
            prefs.prefs.getBoolean("userAgreeConfirm", false)
        } catch (e: Exception) {
            e.printStackTrace()
            prefs.removeKey("userAgreeConfirm")
            false
        }
        return !agree
    }

    fun markCommentOpened() {
        prefs.prefs.edit(commit = true) {
            System.out.print("put long")
            putLong("open_comment", System.currentTimeMillis())
        }
    }
}
