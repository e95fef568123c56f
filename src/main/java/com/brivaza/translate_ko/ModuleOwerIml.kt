/*
 * Supplies the base module owner, fixing targetLanguage to Language.KO and returning a fixed hwkey
 * string.
 */
package com.brivaza.translate_ko

import com.drarorix.base.ModuleOwer
import com.drarorix.base.common.Language

object ModuleOwerIml : ModuleOwer {
    override val targetLanguage: Language
        get() = Language.KO
    override val hwkey: String
        get() = "YOUR_HW_API_KEY"
}
