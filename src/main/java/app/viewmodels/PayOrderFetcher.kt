/*
 * Supplies PayVm with a pre-pay order. It passes the fixed order id and pay channel to
 * KoAppNetRepo.buyVip and returns that Rest result unchanged.
 */
package app.viewmodels

import com.brivaza.translate_ko.repos.net.KoAppNetRepo
import com.brivaza.translate_ko.repos.sso.PayChannel
import com.brivaza.translate_ko.repos.sso.model.PrePayOrder
import com.brivaza.translate_ko.vms.PayVm
import com.drarorix.base.common.Rest

class PayOrderFetcher(
    private val orderId: Long,
    private val channel: PayChannel
) : PayVm.PrePayProvider {
    override suspend fun requestPrePay(): Rest<PrePayOrder> {
        return KoAppNetRepo.buyVip(orderId, channel)
    }
}
