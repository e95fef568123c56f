/*
 * Holds the synthesis reply as Gson maps it; success is false when ret is nonzero or data is
 * missing.
 */
package com.drarorix.base.trans.transengines.tencentai

import androidx.annotation.Keep

@Keep
class TAIVoidResp {
    @Keep
    class Data(val format: Int, val speech: String, val md5: String)

    var ret = 0
    var data: Data? = null
    var msg: String = "ok"

    val success get() = ret == 0 && data != null
}
