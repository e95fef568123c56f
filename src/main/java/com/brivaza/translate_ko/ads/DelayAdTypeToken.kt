package com.brivaza.translate_ko.ads

import com.google.gson.reflect.TypeToken

/**
 * The subclass captures Int as the target type for Gson fromJson.
 */
class DelayAdTypeToken : TypeToken<Int>()
