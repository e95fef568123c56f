/*
 * Room queries that read classic rows as an offset window or a random sample.
 */
package com.brivaza.translate_ko.repos.classic

import androidx.room.Dao
import androidx.room.Query

@Dao
interface ClassicDao{
    /**
     * Skips offset rows and returns up to count, so page n of size count uses offset n*count.
     */
    @Query("select * from classic limit :count offset :offset")
    suspend fun page(offset: Int,count:Int):List<Classic>?

    @Query("select * from classic order by random() limit :count")
    suspend fun random(count:Int = 2):List<Classic>?
}
