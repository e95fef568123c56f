/*
 * Data holder, kept from shrinking, that pairs a yuanId and a fuId with a word.
 */
package com.brivaza.translate_ko.repos.spell

import androidx.annotation.Keep

@Keep
class KoPin(
    var id: Int,
    var yuanId: Int,
    var fuId: Int,
    var word: String
)
