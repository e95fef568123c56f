/*
 * Defines how an ad wrapper is attached to and detached from the screen. Implementations must
 * provide valid, while notValid and clear do nothing unless overridden. canDisplay gates showing
 * on the wrapper's status.
 */
package com.brivaza.adbase.base

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import com.brivaza.base.utils.Logger

interface AdDisplay<T: AdWrapper<*>> {

    /**
     * 广告有效
     */
    fun valid(wrapper: T)

    fun notValid(wrapper: T) { }

    fun clear(wrapper: T) { }

    /**
     * By default a wrapper is displayable only while its status is VALID, not while loading,
     * displaying, expired or after an error.
     */
    fun canDisplay(wrapper: T): Boolean {
        return wrapper.status == AdStatus.VALID
    }
    companion object {
        private val logger by lazy {
            Logger.create("AdDisplay", false)
        }

        /**
         * Logs every field of the manager's shown-eCPM info as one block, with the logger created
         * lazily on first use.
         */
        fun logEcpmInfo(m: MediationBaseManager) {
            val e = m.showEcpm
            logger.log(
               """
                    EcpmInfo: 
                    SdkName: ${e.sdkName},
                    CustomSdkName: ${e.customSdkName},
                    SlotId: ${e.slotId},
                    Ecpm: ${e.ecpm},
                    ReqBiddingType: ${e.reqBiddingType},
                    ErrorMsg: ${e.errorMsg},
                    RequestId: ${e.requestId},
                    RitType: ${e.ritType},
                    AbTestId: ${e.abTestId},
                    ScenarioId: ${e.scenarioId},
                    SegmentId: ${e.segmentId},
                    Channel: ${e.channel},
                    SubChannel: ${e.subChannel},
                    customData: ${e.customData}
                """.trimIndent()
            )
        }
    }

}
