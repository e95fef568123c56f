/*
 * Holds the splash_type string that AdSettings.load reads from remote JSON.
 */
package com.brivaza.translate_ko.ads

import androidx.annotation.Keep

@Keep
class AdSettingConfig(val splash_type: String)
