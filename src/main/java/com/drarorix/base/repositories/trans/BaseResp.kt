/*
 * Reply envelope: ret 0 marks success, msg explains the outcome, data carries the payload.
 */
package com.drarorix.base.repositories.trans

import androidx.annotation.Keep

@Keep
class BaseResp<T>(
    var ret: Int,
    var msg: String,
    var data: T
) {

    val success: Boolean
        get() = ret == 0

    override fun toString(): String {
        return "ret=$ret,msg=$msg, data=$data"
    }
}
