/*
 * Holds a text piece and a typed flag, both read-only from outside.
 */
package app.viewmodels

class TextSegment(text: String, typed: Boolean) {
    var text: String = text
        private set
    var typed: Boolean = typed
        private set
}
