/*
 * Finds the Company whose id matches AppHolder.companyId, falling back to UNKOWN, and keeps an
 * HTML info block for one company and an empty string for all others.
 */
package app.engine

import app.core.AppHolder
import com.drarorix.base.manager.Company

object CompanyInfo {
    var company: Company = Company.UNKOWN
    var companyInfo: String = ""

    init {
        company = Company.values().firstOrNull { it.id == AppHolder.companyId } ?: Company.UNKOWN
        companyInfo = when (company) {
            Company.BRIVAZA -> "<br/><p>公司名称:示例集团<br/>注册地址：示例省示例市示例路1号<br/>常用办公地址:示例省示例市示例路1号<br/>信息保护负责人: 张三<br/>信息保护负责人联系电话: 10000000000<br/><br/></p>"
            else -> ""
        }
    }
}
