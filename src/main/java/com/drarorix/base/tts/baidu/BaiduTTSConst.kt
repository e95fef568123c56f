/*
 * Maps four Language values, AUTO included, to one TTS engine's language code strings.
 */
package com.drarorix.base.tts.baidu

import com.drarorix.base.common.Language

object BaiduTTSConst {
    val LANGUAGE_MAP = hashMapOf(
        Language.AUTO to "auto",
        Language.ZH to "zh",
        Language.JA to "jp",
        Language.KO to "kor"
    )
}
