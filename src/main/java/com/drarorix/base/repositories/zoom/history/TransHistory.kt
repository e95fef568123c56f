/*
 * Room row for one translation, keyed by source language, source text and target language;
 * favorate 0 means not favorite.
 */
package com.drarorix.base.repositories.zoom.history

import androidx.room.Entity

@Entity(primaryKeys = ["srcLanguage", "srcText", "targetLanguage"])
data class TransHistory(
        var srcLanguage: String,
        var srcText: String,
        var targetLanguage: String,
        var targetText: String?,
        var time: Long?,
        var imgFile: String?,
        var favorate: Int = 0
)
