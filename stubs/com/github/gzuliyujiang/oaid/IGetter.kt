// Stand-in for the Android_CN_OAID library (not served): the callback that receives the device's OAID.
package com.github.gzuliyujiang.oaid

interface IGetter {
    fun onOAIDGetComplete(oaid: String)
    fun onOAIDGetError(error: Exception)
}
