/*
 * Maps a numeric id to a fixed company entry with a display name; unmatched ids fall back to
 * UNKOWN.
 */
package com.drarorix.base.manager

enum class Company(val id:Int,val cname:String) {
    BRIVAZA(1,"Example Co. A"),
    MELLADEX(2,"Example Co. B"),
    YIHENG(3,"Example Co. C"),
    UNKOWN(-1,"本公司");

    companion object {
        /**
         * An id no company has gives UNKOWN.
         */
        fun fromId(id: Int): Company = values().firstOrNull { it.id == id } ?: UNKOWN
    }
}
