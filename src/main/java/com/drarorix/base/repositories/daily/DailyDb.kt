package com.drarorix.base.repositories.daily

import androidx.room.RoomDatabase
import app.daily.model.DailyDataSource

/**
 * Room database type whose single accessor returns the DailyDataSource.
 */
abstract class DailyDb : RoomDatabase() {
    abstract fun dailyDataSource(): DailyDataSource
}
