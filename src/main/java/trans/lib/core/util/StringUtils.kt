// Stand-in for the hidden key decoder StringUtils.process: it decodes nothing and returns its input.
package trans.lib.core.util

object StringUtils {
    /**
     * The key stays as given; shift is ignored.
     */
    fun process(text: String, shift: Int): String = text
}
