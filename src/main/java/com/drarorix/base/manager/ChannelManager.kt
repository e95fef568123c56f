/*
 * Company is read from companyId on first access, so TransBaseApp.init must run first.
 */
package com.drarorix.base.manager

import com.drarorix.base.TransBaseApp

/**
 * 产品渠道管理
 */
object ChannelManager {

    var company: Company = Company.fromId(TransBaseApp.companyId)


}
