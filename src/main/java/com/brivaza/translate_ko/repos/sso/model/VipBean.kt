/*
 * Immutable value holder for one VIP offer: cost, cost type, id, display texts and valid days.
 */
package com.brivaza.translate_ko.repos.sso.model

import androidx.annotation.Keep

    @Keep
    data class VipBean(
        val cost: Double,
        val costType: Int,
        val id: Long,
        val info: String,
        val subTitle: String,
        val title: String,
        val validDay: Int
    )
