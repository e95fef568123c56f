/*
 * Maps a type column code to YUAN or FU, and each constant resolves a subtype code into its own
 * enum: YUAN searches YuanType and FU searches FuType. Both the top-level lookup and the subtype
 * lookup throw RuntimeException on an unknown code instead of returning null.
 */
package com.brivaza.translate_ko.repos.spell

enum class KoYinType(val value: Int, private val displayName: String) : Stype {
    YUAN(1, "元音") {
        override fun getSubType(subtype: Int): Stype {
            return YuanType.values().find { it.value == subtype }
                ?: throw RuntimeException("${subtype}没有对应的辅音类型")
        }
    },
    FU(2, "辅音") {
        override fun getSubType(subtype: Int): Stype {
            return FuType.values().find { it.value == subtype }
                ?: throw RuntimeException("${subtype}没有对应的辅音类型")
        }

    };

    /**
     * Each constant overrides this. For example, FU.getSubType(2) yields FuType.JIN, and
     * FU.getSubType(5) throws.
     */
    abstract fun getSubType(subtype: Int): Stype

    override fun value(): Int {
        return value
    }

    override fun displayName(): String {
        return displayName
    }

    companion object {
        /**
         * The type for a type column code; an unmatched code throws RuntimeException.
         */
        fun fromValue(value: Int): KoYinType =
            values().find { it.value == value } ?: throw RuntimeException("${value}没有对应的类型")
    }
}
