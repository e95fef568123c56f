/*
 * Room access to TransHistory rows, keyed by source text and both languages. favorate = 1 marks a
 * favorite and 0 plain history; list reads return LiveData that re-emits on table changes, while
 * lookups and writes suspend.
 */
package com.drarorix.base.repositories.zoom.history

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.ABORT
import androidx.room.Query
import androidx.room.Update

@Dao
interface HistoryDao {
    @Query("select favorate from TransHistory where srcText = :srcText  and srcLanguage = :srcLanguage and targetLanguage = :targetLanguage limit 1")
    fun getFavorate(srcText: String, srcLanguage: String, targetLanguage: String): LiveData<Int>

    /**
     * Counts matching rows whatever their favorate value; the composite key keeps this at 0 or 1.
     */
    @Query("select count(*) from TransHistory where srcText = :srcText  and srcLanguage = :srcLanguage and targetLanguage = :targetLanguage limit 1")
    suspend fun isFavorate(srcText: String, srcLanguage: String, targetLanguage: String): Int

    /**
     * The default 0 clears plain history and keeps favorites; returns the number of rows deleted.
     */
    @Query("delete from TransHistory where favorate = :favorate")
    suspend fun deleteAll(favorate:Int = 0): Int


    /**
     * SQLite reads LIMIT a,b as offset a, count b, so start=20, limit=10 yields the 21st to 30th
     * newest favorites.
     */
    @Query("select * from TransHistory where favorate = 1 order by time DESC limit :start,:limit ")
    fun getAllFavorate(start:Int = 0, limit:Int = 1000): LiveData<List<TransHistory>>

    @Query("select * from TransHistory where favorate = 0 order by time DESC limit :start,:limit ")
    fun getAll(start:Int = 0, limit:Int = 1000): LiveData<List<TransHistory>>

    @Query("select * from TransHistory where favorate = favorate ORDER BY time DESC limit :begin,:limit")
    fun getAllLimit(begin:Int, limit:Int): LiveData<List<TransHistory>>

    @Query("select * from TransHistory where srcText = :srcText  and srcLanguage = :srcLanguage and targetLanguage = :targetLanguage limit 1")
    suspend fun find(srcText: String, srcLanguage: String, targetLanguage: String): List<TransHistory>

    /**
     * A duplicate key makes this insert fail rather than replace the stored row.
     */
    @Insert(onConflict = ABORT)
    suspend fun insert(favorate: TransHistory): Long

    @Delete
    suspend fun delete(favorate: TransHistory)

    @Update
    suspend fun update(history: TransHistory): Int
}
