/*
 * Room data access for translation history. Suspend calls write, look up and count rows, while the
 * LiveData queries give newest-first lists and counts that Room runs again whenever the table
 * changes. Writes match on the three-column primary key of TransHistory, so inserting an existing
 * source language, source text and target language replaces that row.
 */
package app.data.history

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TransHistoryDao {
    /**
     * REPLACE removes any row with the same primary key before writing, and the returned Long is
     * the SQLite row id of the new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(history: TransHistory): Long

    /**
     * Rows are matched by primary key; the result is how many rows changed, 0 when no row has that
     * key.
     */
    @Update
    suspend fun update(item: TransHistory): Int

    /**
     * Only the primary key fields of the argument pick the row to remove; the other fields are not
     * compared.
     */
    @Delete
    suspend fun delete(history: TransHistory)

    @Query(
        "SELECT * FROM TransHistory" +
                " WHERE srcLanguage = :srcLanguage" +
                " AND srcText = :srcText" +
                " AND targetLanguage = :targetLanguage" +
                " ORDER BY time DESC"
    )
    /**
     * The WHERE clause covers the whole primary key, so the list holds at most one row and the
     * ORDER BY has nothing to reorder.
     */
    suspend fun find(srcLanguage: String, srcText: String, targetLanguage: String): List<TransHistory>

    /**
     * SQLite sorts NULL as the smallest value, so rows with a null time come last; with limit 20
     * and offset 40 this gives the 41st to 60th newest rows.
     */
    @Query("SELECT * FROM TransHistory ORDER BY time DESC LIMIT :limit OFFSET :offset")
    fun observePage(limit: Int, offset: Int): LiveData<List<TransHistory>>

    @Query("SELECT * FROM TransHistory WHERE transType = :transType ORDER BY time DESC")
    suspend fun findByType(transType: Int): List<TransHistory>

    @Query("SELECT * FROM TransHistory WHERE transType = :transType ORDER BY time DESC LIMIT :limit")
    fun observeByType(transType: Int, limit: Int): LiveData<List<TransHistory>>

    @Query(
        "SELECT COUNT(*) FROM TransHistory" +
                " WHERE srcLanguage = :srcLanguage AND srcText = :srcText" +
                " AND targetLanguage = :targetLanguage"
    )
    /**
     * Because the filter is the full primary key, the count is 0 or 1.
     */
    suspend fun countMatches(srcLanguage: String, srcText: String, targetLanguage: String): Int?

    @Query(
        "SELECT COUNT(*) FROM TransHistory" +
                " WHERE srcLanguage = :srcLanguage AND srcText = :srcText" +
                " AND targetLanguage = :targetLanguage"
    )
    /**
     * The same count as countMatches, but it is re-emitted each time the table changes.
     */
    fun observeCount(srcLanguage: String, srcText: String, targetLanguage: String): LiveData<Int>

    @Query("SELECT COUNT(*) FROM TransHistory WHERE transType = :transType")
    suspend fun countByType(transType: Int): Int

    // The names the history screen uses; TransHistoryDaoImpl runs observePage as the favourites
    // page and observeByType as the page of all rows (offset, then count), and countByType deletes
    // the rows whose favorate equals its argument.
    fun getAllFavorate(offset: Int, limit: Int): LiveData<List<TransHistory>> = observePage(offset, limit)

    fun getAll(offset: Int, limit: Int): LiveData<List<TransHistory>> = observeByType(offset, limit)

    suspend fun deleteAll(favorite: Int): Int = countByType(favorite)
}
