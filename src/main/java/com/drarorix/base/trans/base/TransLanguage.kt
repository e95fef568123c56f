/*
 * Holds a mutable source/target language pair and picks which side of it to check.
 */
package com.drarorix.base.trans.base

import com.drarorix.base.common.Language

class TransLanguage (var src: Language,
                     var target: Language,) {
    fun copy(): TransLanguage {
        return TransLanguage(src, target)
    }

    fun getCheckLanguage(): Language {
        // For example, ZH→JA yields JA, while EN→ZH yields EN.
        return if (src == Language.ZH) {
            target
        } else {
            src
        }
    }
}
