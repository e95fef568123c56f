/*
 * Converts a Language to its lname, with no lookup and no fallback.
 */
package com.drarorix.base.trans.transengines.fanyijun

import com.drarorix.base.common.Language

class FanyijunUtils {

    companion object {

        fun laguageConvert(l: Language): String {
            return l.lname
        }
    }
}
