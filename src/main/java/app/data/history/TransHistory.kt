/*
 * Room entity for one translation history row, keyed by source language, source text and target
 * language together, so an insert with REPLACE on the same triple overwrites that row.
 */
package app.data.history

import androidx.room.Entity

@Entity(primaryKeys = ["srcLanguage", "srcText", "targetLanguage"])
data class TransHistory(
    var srcLanguage:String,
    var srcText:String,
    var targetLanguage:String,
    var targetText:String?,
    var time:Long?,
    var imgFile:String? = null,
    var favorate: Int = 0,
    var transType: Int = 1,
){
}
