/*
 * Holds a private version constant, set to 1, for this file.
 */
package com.brivaza.translate_ko.repos.spell

private const val KO_SOUND_VERSION = 1
