/*
 * SpellDefaults has only a private constructor taking two markers, so no outside code can create
 * one.
 */
package app.spell.repo

class SpellDefaults private constructor(first: SpellDefaultsMarker, second: SpellDefaultsMarker)
