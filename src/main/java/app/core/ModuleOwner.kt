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
}
