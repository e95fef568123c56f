// Stand-in for the hidden decoder StringCodec (language codes kept encoded): it decodes nothing and returns its input.
package app.util

object StringCodec {
    /**
     * Returns text unchanged; shift is not applied.
     */
    fun decode(text: String, shift: Byte): String = text
}
