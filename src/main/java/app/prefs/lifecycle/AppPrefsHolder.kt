/*
 * Holds one shared MmkvStore named TransKoSetting for app settings.
 */
package app.prefs.lifecycle

import app.engine.MmkvStore

object AppPrefsHolder {
    val prefs = MmkvStore("TransKoSetting")
}
