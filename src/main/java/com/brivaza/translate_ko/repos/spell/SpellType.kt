/*
 * Pairs a spell type with its subtype. create resolves the int type first, then lets that type
 * interpret the subType int.
 */
package com.brivaza.translate_ko.repos.spell

class SpellType private constructor(var spellType: Stype, var subType: Stype) {
    companion object {
        fun create(type: Int, subType: Int) : SpellType {
            val spellType = KoYinType.fromValue(type)
            return SpellType(spellType, spellType.getSubType(subType))
        }
    }
}
