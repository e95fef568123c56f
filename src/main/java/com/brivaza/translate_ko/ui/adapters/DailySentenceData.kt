/*
 * Pairs a DailySentence with a mutable favorate flag, which is false unless given.
 */
package com.brivaza.translate_ko.ui.adapters

import app.daily.model.DailySentence

class DailySentenceData(
    var data: DailySentence,
    var favorate: Boolean = false
)
