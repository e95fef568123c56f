/*
 * Extension helpers that turn a translation result into a TransHistory row and save or look it up
 * through TransHistoryDao. Lookups match on source language, source text and target language.
 */
package com.drarorix.base.repositories.zoom.history

import app.data.history.TransHistory
import app.data.history.TransHistoryDao
import com.drarorix.base.trans.base.ImgTransRest
import com.drarorix.base.trans.base.TextTransRest
import com.drarorix.base.trans.base.VoiceTransRest

/**
 * The timestamp is taken at conversion time; image and voice results also store their cacheFile in
 * imgFile.
 */
fun TextTransRest.toEntity(): TransHistory {
    val fav = TransHistory(this.transLanguage.src.name,
        this.srctext, this.transLanguage.target.name, this.targetText,
        System.currentTimeMillis(), transType = this.transType.value)
    if (this is ImgTransRest) {
        fav.imgFile = this.cacheFile
    } else if (this is VoiceTransRest) {
        fav.imgFile = this.cacheFile
    }
    return fav
}

// Updates an existing record first; only inserts a new one when marking as favorite and nothing was updated
suspend fun TransHistoryDao.toggleFavorite(trans: TextTransRest, favorite: Boolean): Boolean {
    val entity = trans.toEntity()
    entity.favorate = if (favorite) 1 else 0
    var up = this.update(entity)
    // Unfavoriting reports success even when no row was updated, so it never inserts.
    if (up > 0 || !favorite) {
        return true
    }
    val id = this.insert(entity)
    println("insert result=${id}")
    return id > 0
}

suspend fun TransHistoryDao.isFavorite(entity: TransHistory): Boolean {
    // Only the first match is checked; no match, or favorate other than 1, gives false.
    val fav = this.find(entity.srcLanguage, entity.srcText, entity.targetLanguage).firstOrNull()?.favorate
    return fav == 1
}

suspend fun TransHistoryDao.hasRecord(entity: TransHistory): Boolean {
    val find = this.find(entity.srcLanguage, entity.srcText, entity.targetLanguage)
    println("find=${find}")
    return find.isNotEmpty()
}

suspend fun TransHistoryDao.insertRecord(trans: TextTransRest): Boolean {
    val entity = trans.toEntity()
    // An existing match counts as success and nothing is inserted.
    if (this.hasRecord(entity)) {
        return true;
    }
    val id = this.insert(trans.toEntity())
    return id > 0
}
