/*
 * Builds text-type translation options, either fresh or derived from any existing option.
 */
package com.drarorix.base.trans.base

import com.drarorix.base.common.Language

open class TextOption : TransOption(TransType.TEXT) {
    fun getCheckLanguage(): Language {
        return transLanguage.getCheckLanguage()
    }
    companion object {
        fun from(option: TransOption) : TextOption {
            return TextOption().apply {
                // The language pair is copied, so later edits to this option leave the source
                // option's pair untouched.
                transLanguage = option.transLanguage.copy()
                engine = option.engine
            }
        }
    }
}
