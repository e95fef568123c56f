/*
 * Loads one order by id and, when asked, polls the server until it reports payment complete or
 * three checks are used up. orderData carries the latest order from either call. The inherited
 * load state covers only the first fetch, while loadState2 tracks the polling from LOADING to
 * SUCCESS or FAIL.
 */
package com.brivaza.translate_ko.ui.activites

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.translate_ja.resposites.sso.model.Orders
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.repos.net.KoAppNetRepo
import app.viewmodels.LoadViewModel
import com.drarorix.base.viewmodels.LoadState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CheckPayVm : LoadViewModel() {

    val orderData = MutableLiveData<Orders>()
    // 轮询校验支付结果的状态，不修改主 loadState
    val loadState2 = MutableLiveData<LoadState>(LoadState.IDEL)

    // 重试计数器
    private var retryCount = 0
    private val maxRetries = 3 // 最多重试 3 次

    /**
     * check decides whether an unpaid order starts polling. With false the order is only shown.
     */
    fun loadOrder(id: Long, check:Boolean) {
        setLoading()
        // Resetting here gives each call a fresh budget of three checks.
        retryCount = 0 // 重置重试计数

        viewModelScope.launch {
            val result = KoAppNetRepo.getOrder(id)
            if (result.isSuccess()) {
                val data = result.value
                orderData.value = data!!

                if (!data.payEnd() && check) {
                    // 订单尚未支付完成：触发轮询校验
                    loadState2.value = LoadState.LOADING
                    // Polling runs in its own coroutine, so setLoadResult below runs as soon as
                    // the first fetch returns instead of waiting through up to 21 seconds of
                    // delays.
                    viewModelScope.launch {
                        checkOrder(id)
                    }
                }

            } else {
                // Cancelled requests end silently, and other failures show the server message as a
                // toast.
                if (!result.isCancle()) {
                    Toast.makeText(App.getContext(), result.msg, Toast.LENGTH_SHORT).show()
                }
            }
            setLoadResult()
        }
    }

    private suspend fun checkOrder(id: Long) {
        // 轮询校验订单支付结果
        while (true) {
            // 检查重试次数
            if (retryCount >= maxRetries) {
                // Reached only after the third check and its 9000 ms wait, so FAIL appears about
                // 21 seconds after polling starts.
                loadState2.value = LoadState.FAIL
                break
            }

            retryCount++
            val checkResult = KoAppNetRepo.checkOrderPay(id)
            // A failed request uses up an attempt just like an unpaid result.
            if (checkResult.isSuccess()) {
                // 仅更新订单数据，不改变主 loadState
                val data = checkResult.value!!
                orderData.value = data
                if (data.payEnd()) {
                    loadState2.value = LoadState.SUCCESS
                    break
                }
            }

            // 等待一段时间后重试（第一次等待5秒，第二次7秒，第三次9秒）
            val delayMs = 3000L + (retryCount * 2000L) // 每次增加2秒
            delay(delayMs)
        }
    }
}
