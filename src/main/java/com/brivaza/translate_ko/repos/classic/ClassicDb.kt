/*
 * Room database named "classic" that exposes one DAO; the first build copies its contents from a
 * bundled asset file.
 */
package com.brivaza.translate_ko.repos.classic

import androidx.room.Room
import androidx.room.RoomDatabase
import com.brivaza.translate_ko.App

abstract class ClassicDb : RoomDatabase() {
    abstract fun classicDao(): ClassicDao

    companion object {
        /**
         * Built once on first access, using App.context, so that context must already be set.
         */
        val db by lazy {
            Room.databaseBuilder(App.context, ClassicDb::class.java, "classic")
                .createFromAsset("databases/classic")
                .build()
        }
    }
}
