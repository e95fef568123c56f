/*
 * Room migration from schema version 1 to 2 that hands the open database to
 * TransHistoryMigrationV1ToV2 and adds no schema steps of its own.
 */
package app.data.history

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.drarorix.base.repositories.zoom.history.TransHistoryMigrationV1ToV2

class HistoryMigration1To2: Migration(1, 2) {
    // The same step as TransHistoryMigrationV1ToV2, which TransDbManager registers.
    override fun migrate(database: SupportSQLiteDatabase) {
        TransHistoryMigrationV1ToV2().migrate(database)
    }
}
