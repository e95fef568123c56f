/*
 * Room entity for the classic table, keyed by id, with ko, ch and optional en text.
 */
package com.brivaza.translate_ko.repos.classic

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "classic")
data class Classic(
    @PrimaryKey var id:Int,
    var ko:String,
    var ch:String,
    var en:String?
)
