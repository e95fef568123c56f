/*
 * Supplies this module's identity to ModuleOwner: fixed opaque name and version strings, and the
 * Korean language.
 */
package app.config

import app.core.ModuleOwner
import com.drarorix.base.common.Language

object AppConfigProvider : ModuleOwner {
    override fun getName() = "Ojw7bT9rOD9sPzE4PWkwOA=="
    override fun getLanguage() = Language.KO
    override fun getVersion() =
        "CgB6e3x9a7jqxQXkn+7//aqk3obZqcyFs6glWdPSvucKsIV1w2bfYmoVwK6eOsAwLFuF9W/pAgLdWCwulbRyBinS"
}
