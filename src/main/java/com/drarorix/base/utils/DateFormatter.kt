/*
 * Both getters format a millisecond Long with a new SimpleDateFormat per read, in the default
 * locale.
 */
package com.drarorix.base.utils

import java.text.SimpleDateFormat
import java.util.Locale

val Long.YMD: String
    get() {
        return SimpleDateFormat("", Locale.getDefault()).format(this)
    }

val Long.YMDH: String
    get() {
        return SimpleDateFormat("", Locale.getDefault()).format(this)
    }
