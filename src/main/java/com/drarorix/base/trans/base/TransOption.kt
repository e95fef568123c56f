/*
 * Shared translation settings: a fixed type, plus a mutable language pair and engine.
 */
package com.drarorix.base.trans.base

import com.drarorix.base.common.Engine
import com.drarorix.base.common.Language

open class TransOption(val type: TransType) {

    /**
     * Defaults to ZH→JA, and the two getters below always read whichever pair is currently
     * assigned.
     */
    var transLanguage = TransLanguage(Language.ZH, Language.JA)
    var engine = Engine.HW
    val srcLanguage: Language
        get() = transLanguage.src
    val tartgetLanguage: Language
        get() = transLanguage.target
}
