/*
 * Holds three dot-prefixed directory names for sound files and two integer constants, both 20.
 */
package com.brivaza.translate_ko.constant

/**
 * 常量配置类
 */
object KoConst {
    const val NORMAL_SOUND_DIR = ".ko_sound"
    const val DIR_WORD_SOUND = ".ko_word_sound"
    const val RECODE_SOUND_DIR = ".recod_sound"
    const val TRANS_IMG_AWARD_TIMES=20
    const val TRANS_YIN_AWARD_TIMES=20
}
