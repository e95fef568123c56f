/*
 * Holds one process-wide DailyDb, built lazily on first access and seeded from the bundled
 * sentence.db asset when created.
 */
package com.drarorix.base.repositories.daily

import androidx.room.Room
import com.drarorix.base.TransBaseApp

object DailyRepo {

    private val db: DailyDb by lazy {
        Room.databaseBuilder(
            TransBaseApp.context,
            DailyDb::class.java, "sentence.db"
        ).createFromAsset("databases/sentence.db").build()
    }

    fun database(): DailyDb {
        return db
    }
}
