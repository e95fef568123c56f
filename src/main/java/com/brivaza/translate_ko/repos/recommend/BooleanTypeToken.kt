/*
 * Gson type token for parsing a JSON value as a Boolean.
 */
package com.brivaza.translate_ko.repos.recommend

import com.google.gson.reflect.TypeToken

class BooleanTypeToken : TypeToken<Boolean>()
