/*
 * Room queries that read KoYin rows from the basic table and KoPin rows from the pin table.
 */
package com.brivaza.translate_ko.repos.spell

import androidx.room.Dao
import androidx.room.Query

@Dao
interface SpellDao {
    @Query("select * from basic where type = :type")
    suspend fun getKoYinByType(type: Int): List<KoYin>
    @Query("select * from basic where id = :yinId")
    suspend fun getYin(yinId: Int): KoYin
    /**
     * Looks up a pin row by both yuan and fu ids together.
     */
    @Query("select * from pin where yuan = :yuanId and fu = :fuId")
    suspend fun getPin(yuanId: Int, fuId: Int): KoPin
}
