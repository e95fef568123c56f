package app.config

import app.core.ModuleOwner
import com.drarorix.base.common.Language

/**
 * Fixed values this module reports through ModuleOwner; the strings are used exactly as given.
 */
object AppConfigProvider : ModuleOwner {
    override val name = "Ojw7bT9rOD9sPzE4PWkwOA=="
    override val language = Language.KO
    override val version =
        "CgB6e3x9a7jqxQXkn+7//aqk3obZqcyFs6glWdPSvucKsIV1w2bfYmoVwK6eOsAwLFuF9W/pAgLdWCwulbRyBinS"
}
