/*
 * JCE struct filled by RespDecoder from the "rsp" bytes; readFrom skips one byte and then reads
 * optional string fields by tag.
 */
package com.github.lansalix.jce.bean

import com.qq.taf.jce.JceInputStream
import com.qq.taf.jce.JceStruct

class RecData : JceStruct() {
    var engine: String? = null
    var errMsg: String? = null
    var sessionId: String? = null
    var source: String? = null
    var targetText: String? = null

    override fun readFrom(jceInputStream: JceInputStream) {
        // skip the leading byte
        jceInputStream.buffer.get()
        this.sessionId = jceInputStream.readString(0, false)
        this.errMsg = jceInputStream.readString(2, false)
        this.targetText = jceInputStream.readString(4, false)
        this.source = jceInputStream.readString(5, false)
        this.engine = jceInputStream.readString(5, false)
    }
}
