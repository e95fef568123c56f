/*
 * Carries the generic ClearVersion type for Gson parsing.
 */
package com.brivaza.translate_ko.manager

import com.google.gson.reflect.TypeToken

class ClearVersionToken : TypeToken<ClearVersion>()
