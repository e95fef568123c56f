/*
 * Global holder filled by init, which must run before the lateinit context, appScope or moduleOwer
 * is read.
 */
package com.drarorix.base

import android.content.Context

object TransBaseApp {
    lateinit var context: Context
    var companyId: Int = 0
    lateinit var appScope: Scope
    lateinit var moduleOwer: ModuleOwer


    /**
     * Set when the object is first accessed, not by init.
     */
    val LAUNCH_TIME = System.currentTimeMillis()

    fun init(context: Context, companyId: Int, appScope: Scope, moduleOwer: ModuleOwer) {
        this.context = context
        this.companyId = companyId
        this.appScope = appScope
        this.moduleOwer = moduleOwer
    }

}
