/*
 * Exception whose message joins the engine name with the Chinese names of a pair's source and
 * target languages; a lone language is paired with Language.ZH as the target.
 */
package com.drarorix.base.trans.base

import com.drarorix.base.common.Language
import app.translate.engine.LanguagePair

class NotSupportLanguage(l:LanguagePair,engineName:String):
    Exception(engineName+""+l.src.chName+""+l.target.chName+"") {
    constructor(l:Language,engineName:String):this(
        LanguagePair(l,Language.ZH),engineName)
}
