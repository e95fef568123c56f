/*
 * Contract for a spell type: a display name plus an integer value.
 */
package com.brivaza.translate_ko.repos.spell

interface Stype {
    fun displayName(): String
    fun value(): Int
}
