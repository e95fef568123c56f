/*
 * Keeps translation unlock flags and remaining use counts in an MmkvStore, and treats VIP users as
 * unlocked. When assetPrefs is first created and new_sp_init is not yet set, it copies two flags
 * from the older SpStore and seeds the starting counts. A read that throws removes the bad key and
 * falls back to false or 0.
 */
package app.prefs.lifecycle

import app.engine.MmkvStore
import app.engine.SpStore
import com.brivaza.translate_ko.repos.sso.UserManager

object TransQuota {

    val unlockPrefs = SpStore("unlock_sp")

    val assetPrefs = MmkvStore("asset_sp").also {
        var newInit = false
        try {
            newInit = it.getBoolean("new_sp_init")
        } catch (e: Exception) {
            e.printStackTrace()
            // A bad new_sp_init value is removed and newInit stays false, so the defaults are
            // written again.
            it.removeKey("new_sp_init")
        }
        if (!newInit) {
            it.put("KEY_SELECT_ENGINE", false)
            val shuangyuFlag = try {
                unlockPrefs.getBoolean("KEY_SHUANG_YU")
            } catch (e: Exception) {
                e.printStackTrace()
                unlockPrefs.removeKey("KEY_SHUANG_YU")
                false
            }
            it.put("KEY_SHUANG_YU", shuangyuFlag)

            val imageFlag = try {
                unlockPrefs.getBoolean("KEY_TRANS_IMAGE")
            } catch (e: Exception) {
                e.printStackTrace()
                unlockPrefs.removeKey("KEY_TRANS_IMAGE")
                false
            }
            // Unlocked image translation starts with 100 uses; otherwise it starts with 20.
            val imageTimes = if (imageFlag) 100 else 20
            it.put("KEY_TRANS_IMAGE_TIMES", imageTimes)
            it.put("KEY_TRANS_VOICE_TIMES", 5)
            it.put("KEY_TRANS_YIN_TIMES", 20)
            // Set after all the seeds, so later starts skip this block and keep the stored counts.
            it.put("new_sp_init", true)
        }
    }

    fun getFlag(key: String): Boolean {
        // VIP users get true for any key without the store being read.
        if (UserManager.getUserAsset().isVip()) {
            return true
        }
        return try {
            assetPrefs.getBoolean(key)
        } catch (e: Exception) {
            e.printStackTrace()
            assetPrefs.removeKey(key)
            false
        }
    }

    private fun getInt(key: String): Int {
        return try {
            assetPrefs.getInt(key)
        } catch (e: Exception) {
            e.printStackTrace()
            assetPrefs.removeKey(key)
            0
        }
    }

    /**
     * VIP users pass whatever the count is; others need a positive voice count, so a count of 0
     * blocks them.
     */
    fun canUseVoice() = UserManager.getUserAsset().isVip() || getVoiceTimes() > 0

    fun canUseTts() = UserManager.getUserAsset().isVip() || getYinTimes() > 0

    fun getImageTimes(): Int = getInt("KEY_TRANS_IMAGE_TIMES")

    fun getVoiceTimes(): Int = getInt("KEY_TRANS_VOICE_TIMES")

    fun getYinTimes(): Int = getInt("KEY_TRANS_YIN_TIMES")

    // The names the callers use for the same store, flags and counts.
    val store: MmkvStore
        get() = assetPrefs
    val prefs: MmkvStore
        get() = assetPrefs

    fun isUnlocked(key: String): Boolean = getFlag(key)

    fun imageCount(): Int = getImageTimes()

    fun voiceCount(): Int = getVoiceTimes()

    fun voiceTransTimes(): Int = getVoiceTimes()

    fun audioCount(): Int = getYinTimes()

    /**
     * remaining and remainingTimes return the TTS count from getYinTimes, not the voice count.
     */
    fun remaining(): Int = getYinTimes()

    fun remainingTimes(): Int = getYinTimes()

}
