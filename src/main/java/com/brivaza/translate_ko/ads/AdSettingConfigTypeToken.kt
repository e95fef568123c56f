/*
 * Gives Gson the AdSettingConfig type so AdSettings.load can parse config JSON.
 */
package com.brivaza.translate_ko.ads

import com.google.gson.reflect.TypeToken

class AdSettingConfigTypeToken : TypeToken<AdSettingConfig>()
