package com.drarorix.base.repositories.zoom.history

import com.drarorix.base.trans.base.ImgTransRest
import com.drarorix.base.trans.base.TextTransRest
import com.drarorix.base.trans.base.VoiceTransRest

fun TextTransRest.toEntity(): TransHistoryEntity {
    val fav = TransHistoryEntity(this.transLanguage.source.name,
        this.srctext, this.transLanguage.target.name, this.targetText,
        System.currentTimeMillis(), transType = this.transType.value)
    // cacheFile is copied only for image and voice results.
    if (this is ImgTransRest) {
        fav.cacheFile = this.cacheFile
    } else if (this is VoiceTransRest) {
        fav.cacheFile = this.cacheFile
    }
    return fav
}

// Updates an existing record first; only inserts a new one when marking as favorite and nothing was updated
suspend fun TransHistoryDao.favorite(trans: TextTransRest, favorite: Boolean): Boolean {
    val entity = trans.toEntity()
    entity.favorite = if (favorite) 1 else 0
    var up = this.update(entity)
    // Unfavoriting with no matching row counts as success and inserts nothing.
    if (up > 0 || !favorite) {
        return true
    }
    val id = this.insert(entity)
    println("insert result=${id}")
    return id > 0
}

suspend fun TransHistoryDao.isFavorite(entity: TransHistoryEntity): Boolean {
    val fav = this.queryFavorite(entity.srctext, entity.source, entity.target)
    return fav == 1
}

suspend fun TransHistoryDao.hasRecord(entity: TransHistoryEntity): Boolean {
    val find = this.queryRecords(entity.srctext, entity.source, entity.target)
    println("find=${find}")
    return find.isNotEmpty()
}

suspend fun TransHistoryDao.insertRecord(trans: TextTransRest): Boolean {
    val entity = trans.toEntity()
    // Duplicates are matched on srctext, source and target. An existing record counts as success
    // without inserting.
    if (this.hasRecord(entity)) {
        return true;
    }
    val id = this.insert(trans.toEntity())
    return id > 0
}
