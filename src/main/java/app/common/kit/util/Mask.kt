// The masked asset names of the bilingual reading folders are hidden on purpose: nothing decodes them,
// so a name stays as given.
package app.common.kit.util

@Suppress("UNUSED_PARAMETER")
fun String.unmask(mask: Int): String = this
