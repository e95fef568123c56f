/*
 * Pairs a list of rich-text cells with a shared style map.
 */
package com.brivaza.translate_ko.richtext

import androidx.annotation.Keep

@Keep
class ReadContent(var data: List<RichCell>,
                         var style: Map<String,String>)
