package com.brivaza.translate_ko.repos.spell

import app.config.spell.data.SpellType

/**
 * value is the type column code: 1 resolves subtypes through YuanType, 2 through FuType.
 */
enum class KoYinType(val value: Int, private val displayName: String) : SpellType {
    YUAN(1, "元音") {
        override fun getSubType(subtype: Int): SpellType {
            return YuanType.values().find { it.value == subtype }
                ?: throw RuntimeException("$subtype没有对应的辅音类型")
        }
    },
    FU(2, "辅音") {
        override fun getSubType(subtype: Int): SpellType {
            return FuType.values().find { it.value == subtype }
                ?: throw RuntimeException("$subtype没有对应的辅音类型")
        }

    };

    /**
     * Maps a subtype code to this type's subtype enum; an unmatched code throws RuntimeException
     * instead of returning null.
     */
    abstract fun getSubType(subtype: Int): SpellType

    override fun value(): Int {
        return value
    }

    override fun displayName(): String {
        return displayName
    }

    companion object
}
