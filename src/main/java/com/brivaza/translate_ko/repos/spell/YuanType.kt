/*
 * Numeric YUAN subtype codes with display names, served through Stype so that KoYinType.YUAN can
 * match them.
 */
package com.brivaza.translate_ko.repos.spell

enum class YuanType(val value: Int, private val displayName: String) : Stype {
    DAN(1, "单元音"), SHUANGE(2, "双元音");

    override fun value(): Int {
        return value
    }

    override fun displayName(): String {
        return displayName
    }

    companion object
}
