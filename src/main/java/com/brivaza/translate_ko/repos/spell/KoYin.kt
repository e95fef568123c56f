/*
 * Row holder for a sound entry whose speelType is derived once, at construction, from type and
 * subtype.
 */
package com.brivaza.translate_ko.repos.spell

import androidx.annotation.Keep


@Keep
class KoYin(
    var id: Int,
    var charactor: String,
    var yinbiao: String,
    var type: Int,
    var subtype: Int,
    var suborder: Int,
    var tips: String
) {
    /**
     * This runs in the constructor, so a type that matches no KoYinType value (for example 3)
     * makes building a KoYin throw.
     */
    val speelType: SpellType = KoYinType.values().firstOrNull { it.value == type }?.let {
        SpellType.create(it.value, subtype)
    } ?: throw RuntimeException("${type}没有对应的辅音类型")
}
