/*
 * Suspending query contract that returns Classic rows for an integer type.
 */
package app.quotes

interface ClassicDao {

    suspend fun queryClassics(type: Int): List<Classic>

}
