// Stand-in for the hidden key decoder Secrets: it decodes nothing and returns its input.
package app.trans.core.util

object Secrets {
    /**
     * The key stays as given; shift is ignored.
     */
    fun reveal(text: String, shift: Int): String = text
}
