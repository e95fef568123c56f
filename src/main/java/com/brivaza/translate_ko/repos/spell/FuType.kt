/*
 * Numeric FU subtype codes with display names, served through Stype so that KoYinType.FU can match
 * a subtype code against them.
 */
package com.brivaza.translate_ko.repos.spell

enum class FuType(val value: Int, private val displayName: String) : Stype {
    SONG(1, "松音"), JIN(2, "紧音"), SONGQI(3, "送气音"), BILIU(4, "鼻/流音");

    override fun value(): Int {
        return value
    }

    override fun displayName(): String {
        return displayName
    }

    companion object
}
