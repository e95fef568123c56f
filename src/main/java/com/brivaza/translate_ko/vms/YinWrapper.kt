/*
 * Wraps a KoYin with mutable selected and showYinBiao flags, defaulting to false and true.
 */
package com.brivaza.translate_ko.vms

import com.brivaza.translate_ko.repos.spell.KoYin

class YinWrapper(var yin: KoYin, var selected: Boolean = false, var showYinBiao: Boolean = true)
