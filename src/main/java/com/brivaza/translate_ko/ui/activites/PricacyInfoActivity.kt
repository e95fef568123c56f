/*
 * Reuses the detail layout for a personal-information list, with a fixed title and body text from
 * R.string.string2.
 */
package com.brivaza.translate_ko.ui.activites

import android.widget.TextView
import com.brivaza.translate_ko.R

class PricacyInfoActivity : KorActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_detail_layout
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "收集个人信息清单"
        findViewById<TextView>(R.id.tv_content).text = getString(R.string.string2)
    }
}
