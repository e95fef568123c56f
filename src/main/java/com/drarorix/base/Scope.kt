/*
 * Stores data under a scope object and pops it back as a caller-chosen type.
 */
package com.drarorix.base

interface Scope {
    fun <T> putData(scope: Any, data: T)
    fun <T> popData(scope: Any): T
}
