/*
 * Gives Gson a String type for parsing the about text.
 */
package com.brivaza.translate_ko.ui.activites

import com.google.gson.reflect.TypeToken

class AboutUsStringTypeToken : TypeToken<String>() {

}
