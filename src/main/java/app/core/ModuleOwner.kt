package app.core

import com.drarorix.base.common.Language

/**
 * 当前 APP 的信息
 */
interface ModuleOwner {
    /**
     * Name of the app that hosts these modules.
     */
    fun getName(): String
    fun getLanguage(): Language
    fun getVersion(): String

    /** The language translations go into by default. */
    fun defaultLanguage(): Language = getLanguage()

    /** The HMS API key, reported through getVersion. */
    fun hmsApiKey(): String = getVersion()
}
