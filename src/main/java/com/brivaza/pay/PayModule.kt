package com.brivaza.pay

//需要实现的内容
interface PayModule {
    /**
     * The app implements this; wxAppId is passed to WxHelper.regToWx in BrivazaPay.init.
     */
    fun payService(): PayNetService
    fun wxAppId():String
}
