package app.viewmodels

/**
 * The fields can only be changed from inside this class.
 */
class TextSegment(text: String, flag: Boolean) {
    var text: String = text
        private set
    var flag: Boolean = flag
        private set
}
