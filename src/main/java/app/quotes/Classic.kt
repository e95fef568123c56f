/*
 * Mutable data class holding an id, ko, ch and a nullable en.
 */
package app.quotes

data class Classic(
    var id: Int,
    var ko: String,
    var ch: String,
    var en: String?
)
