/*
 * Holds one day expressed in milliseconds.
 */
package com.brivaza.translate_ko.repos.recommend

object RecommendConst {
    val DELAY_ONE_DAY = 86400000L  //一天的毫秒数
}
