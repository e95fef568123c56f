// Stand-in for the hidden key decoder KeyCodec: it decodes nothing and returns its input.
package app.core.base.util

object KeyCodec {
    /**
     * The key stays as given; shift is ignored.
     */
    fun decode(text: String, shift: Int): String = text
}
