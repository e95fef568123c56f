// Engine language codes: the code an engine's or OCR's table gives a Language (its lname if absent).
package com.drarorix.base.trans.base

import app.ocr.OcrEngine
import app.translate.engine.Translater
import com.drarorix.base.common.Language

/**
 * The code this translation engine uses for language.
 */
fun Translater.languageCode(language: Language): String = getLanguageNames()[language] ?: language.lname

/**
 * The code this OCR engine uses for language.
 */
fun OcrEngine.languageCode(language: Language): String = getLanguageCodes()[language] ?: language.lname
