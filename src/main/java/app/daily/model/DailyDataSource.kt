/*
 * Suspending lookups that return title lists, subtitle lists for an id, and sentence pages for an
 * id.
 */
package app.daily.model

/**
 * DataSource
 *
 */
interface DailyDataSource {
  suspend fun getTitles(): List<DailyTitle>
  suspend fun getSubTitles(id: Int): List<DailySubTitle>
  suspend fun getSentences(id: Int, start: Int, size: Int): List<DailySentence>
}
