// Stand-in for the hidden key decoder StringDecoder: it decodes nothing and returns its input.
package app.util

object StringDecoder {
    /**
     * The key stays as given; shift is ignored.
     */
    fun decode(text: String, shift: Int): String = text
}
