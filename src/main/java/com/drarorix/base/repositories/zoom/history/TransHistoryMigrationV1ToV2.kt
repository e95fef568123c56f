/*
 * Room migration from schema 1 to 2 that adds the trans_type column to TransHistory.
 */
package com.drarorix.base.repositories.zoom.history

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class TransHistoryMigrationV1ToV2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite needs a default for a NOT NULL added column; existing rows get 1.
        database.execSQL("alter table `TransHistory` add `trans_type` INTEGER not null default 1;");
    }
}
