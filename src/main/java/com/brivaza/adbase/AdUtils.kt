/*
 * Picks an ad network name from the last character of a slot id.
 */
package com.brivaza.adbase

object AdUtils {
    @JvmStatic
    fun getAdnType(soltId: String?) : String {
        if (soltId.isNullOrBlank()) {
            return ""
        }
        // For example, "1238" and "1239" give "csj", "1237" gives "gdt", and null or blank input
        // gives "".
        return if (!soltId.endsWith("8") && !soltId.endsWith("9")) {
            AdnType.GDT.type
        } else {
            AdnType.CJS.type
        }
    }
}
