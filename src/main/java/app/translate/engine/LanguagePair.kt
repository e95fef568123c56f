/*
 * Holds an ordered source and target language, so ZH:EN and EN:ZH differ. equals compares both
 * fields, and toString joins the enum names with a colon, giving ZH:EN for source ZH and target
 * EN.
 */
package app.translate.engine

import com.drarorix.base.common.Language

class LanguagePair {
    var src:Language
    var target:Language
    constructor(src: Language, target: Language){
        this.src = src
        this.target = target
    }

    override fun equals(other: Any?): Boolean {
        return if (other is LanguagePair) {
            this.src == other.src && this.target == other.target
        } else false
    }

    override fun toString(): String {
        return src.name + ":" + target.name
    }
}
