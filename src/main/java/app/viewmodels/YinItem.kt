package app.viewmodels

import com.brivaza.translate_ko.repos.spell.KoYin

/**
 * Mutable selection and phonetic-symbol flags for one displayed item.
 */
class YinItem(var yin: KoYin, var isSelected: Boolean, var showYinBiao: Boolean)
