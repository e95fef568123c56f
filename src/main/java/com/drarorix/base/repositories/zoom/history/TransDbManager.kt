/*
 * Opens the trans_db Room database once, on first use, and wraps history operations that also
 * remove a row's image file.
 */
package com.drarorix.base.repositories.zoom.history

import androidx.room.Room
import com.drarorix.base.TransBaseApp
import app.data.history.TransHistory
import java.io.File

object TransDbManager {

    // The delegated property gets a private getter, so its JVM name must differ from getDb().
    @get:JvmName("lazyDb")
    private val db by lazy {
        Room
            .databaseBuilder(TransBaseApp.context, TransDb::class.java, "trans_db")
            .addMigrations(TransHistoryMigrationV1ToV2())
            .build()
    }

    fun getDb(): TransDb {
        return db
    }

    suspend fun delete(item: TransHistory) {
        getDb().historyDao().delete(item)
        // The row is deleted first; a row with no imgFile stops here and touches no file.
        val filePath = item.imgFile ?: return
        File(filePath).delete()
    }

    suspend fun favorate(item: TransHistory): Boolean {
        // 1 becomes 0, and any other value becomes 1.
        item.favorate = if (item.favorate == 1) 0 else 1
        // True only if Room reports at least one updated row.
        return getDb().historyDao().update(item) > 0
    }

    suspend fun deleteAll() {
        val type = 0
        val list = getDb().historyDao().findByType(type)
        getDb().historyDao().countByType(type)
        list.forEach {
            it.imgFile?.let { it1 -> File(it1).delete() }
        }
    }
}
