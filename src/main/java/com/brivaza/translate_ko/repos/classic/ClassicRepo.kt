/*
 * Fetches a small random sample of classic rows.
 */
package com.brivaza.translate_ko.repos.classic

object ClassicRepo{
    suspend fun random(): List<Classic>? {
        // Asks for four rows rather than the DAO's default two.
        return ClassicDb.db.classicDao().random(4)
    }
}
