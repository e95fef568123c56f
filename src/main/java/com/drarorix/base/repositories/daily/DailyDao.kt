// Room DAO over the bundled sentence.db (tables title, subtitle, daily); DailyDao_Impl implements it.
package com.drarorix.base.repositories.daily

import androidx.room.Dao
import androidx.room.Query
import app.daily.model.DailySentence
import app.daily.model.DailySubTitle
import app.daily.model.DailyTitle

@Dao
interface DailyDao {
    @Query("SELECT * from title")
    suspend fun getAllTitles(): List<DailyTitle>

    @Query("SELECT * FROM subtitle where title_id = :parentId")
    suspend fun getSubttiles(parentId: Int): List<DailySubTitle>

    /**
     * SQLite reads limit :start, :num as offset then count, so getSentence(3, 20, 10) gives rows
     * 21 to 30 of subtitle 3; with no ORDER BY, their order is not fixed.
     */
    @Query("select * from daily where sub_title_id=:subTitleId limit :start, :num")
    suspend fun getSentence(subTitleId: Int, start: Int, num: Int): List<DailySentence>

    /**
     * RANDOM() reshuffles on each call, so paging by start can repeat rows.
     */
    @Query("select * from daily order by RANDOM() limit :start, :num")
    suspend fun randomSentence(start: Int, num: Int): List<DailySentence>
}
