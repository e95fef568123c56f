/*
 * Room database with the single TransHistory table, whose history DAO TransDbManager uses, at
 * schema version 2.
 */
package com.drarorix.base.repositories.zoom.history

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.history.TransHistory
import app.data.history.TransHistoryDao

@Database(
    entities = [TransHistory::class],
    version = 2,
    exportSchema = false
)
abstract class TransDb : RoomDatabase() {
    abstract fun historyDao(): TransHistoryDao
}
