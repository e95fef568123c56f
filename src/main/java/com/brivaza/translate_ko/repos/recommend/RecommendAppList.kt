/*
 * Names a recommendation window and holds the mutable list of apps it shows.
 */
package com.brivaza.translate_ko.repos.recommend

import androidx.annotation.Keep

@Keep
class RecommendAppList(val appsList: MutableList<ReCommendApp>, val windowName: String)
