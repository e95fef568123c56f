/*
 * Supplies an hwkey string and a target Language, held by TransBaseApp.
 */
package com.drarorix.base

import com.drarorix.base.common.Language

interface ModuleOwer {
    val hwkey: String
    val targetLanguage: Language
}
