/*
 * One recognized line of words_result; Gson fills its words field.
 */
package com.drarorix.base.ocr.baiduai

import androidx.annotation.Keep

@Keep
class Words(val words: String)
