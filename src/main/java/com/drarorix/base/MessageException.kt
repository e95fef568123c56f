/*
 * An exception whose message is msg; printStackTrace prints the wrapped throwable's trace if
 * present, otherwise msg and deverMsg on standard output.
 */
package com.drarorix.base

class MessageException(val msg: String, val throwable: Throwable? = null, val deverMsg :String="") : Exception(msg) {
    override fun printStackTrace() {
        if (throwable != null) {
            throwable.printStackTrace()
        } else {
            println("msg = $msg, errorMsg=$deverMsg")
        }
    }

}
