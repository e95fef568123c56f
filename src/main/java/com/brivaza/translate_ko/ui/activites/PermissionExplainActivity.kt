/*
 * Shows the shared detail layout as is; initView fills in no title or content.
 */
package com.brivaza.translate_ko.ui.activites

import com.brivaza.translate_ko.R

class PermissionExplainActivity : KorActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_detail_layout
    }

    override fun initView() {
    }
}
