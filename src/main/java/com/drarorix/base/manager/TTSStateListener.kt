/*
 * Callback that receives each TTSManager stage with a readable message.
 */
package com.drarorix.base.manager

interface TTSStateListener {
    fun stateChanged(state: TTSState, msg: String)
}
