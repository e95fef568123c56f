/*
 * Empty marker interface, used as the parameter type of SpellDefaults.
 */
package app.spell.repo

interface SpellDefaultsMarker
