/*
 * Suspending lookups of a KoYin list, a single KoYin, and a KoPin by index; the KoPin lookup also
 * takes kunotype.
 */
package app.spell.repo

import com.brivaza.translate_ko.repos.spell.KoPin
import com.brivaza.translate_ko.repos.spell.KoYin

interface SpellRepository {
    suspend fun getKoYinList(index: Int): List<KoYin>

    suspend fun getKoPin(index: Int, kunotype: Int): KoPin

    suspend fun getKoYin(index: Int): KoYin
}
