package com.brivaza.translate_ko.ads

import com.google.gson.reflect.TypeToken

/**
 * The subclass captures Boolean as the target type for Gson fromJson.
 */
class ShowAdTypeToken : TypeToken<Boolean>()
