/*
 * Fills a three-column grid RecyclerView with a fixed list of five VIP privileges. init attaches
 * an RVSampleAdapter that inflates item_vip_privilege for each entry. For each row,
 * VipPrivilegeHolder copies the entry's icon, title and description into the row's views. The list
 * is constant, so every call shows the same entries in the order they are declared.
 */
package com.brivaza.translate_ko.ui.viewcontroller

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.translate_ko.R
import com.drarorix.base.utils.RVSampleAdapter
import com.drarorix.base.utils.SampleHolder

/*
 * 会员特权
 */
object VipPrivilegesController {

    fun init(containerView: ViewGroup) {
        val adapter = RVSampleAdapter(R.layout.item_vip_privilege) { group, view -> VipPrivilegeHolder(view) }
        var rv = containerView.findViewById<RecyclerView>(R.id.rvPrivileges)
        rv.adapter = adapter
        // With a span count of 3 and five items, the grid lays out two rows: entries 0 to 2, then
        // entries 3 and 4.
        val layoutManager = GridLayoutManager(containerView.context, 3)
        rv.layoutManager = layoutManager
        adapter.setItems(PRIVILEGES)
    }

    private class VipPrivilegeHolder(view: View) : SampleHolder<VipPrivilege>(view) {
        /**
         * index is unused. The three child views are looked up again on every bind.
         */
        override fun bindData(index: Int, data: VipPrivilege) {
            itemView.findViewById<ImageView>(R.id.ivPrivilegeIcon).setImageResource(data.icon)
            itemView.findViewById<TextView>(R.id.tvPrivilegeValue).text = data.title
            itemView.findViewById<TextView>(R.id.tvPrivilegeTips).text = data.info
        }
    }

    /**
     * Screen order follows this list, not the numeric suffixes of the drawable names (01, 04, 05,
     * 02, 06).
     */
    private val PRIVILEGES = listOf(
        VipPrivilege("轻广告", "APP内大幅减少广告影响，解锁所有功能", R.drawable.ic_vip_privileges_01),
        VipPrivilege("图片翻译无限制", "图片翻译无限制使用", R.drawable.ic_vip_privileges_04),
        VipPrivilege( "畅享语音翻译", "畅享每日200次(可叠加)60秒长语音翻译", R.drawable.ic_vip_privileges_05),
        VipPrivilege( "高级翻译设置", "翻译引擎、语音播放速度、图片翻译引擎定制设置，翻译更准确。", R.drawable.ic_vip_privileges_02),
        VipPrivilege( "大会员标识","获得大会员身份标识", R.drawable.ic_vip_privileges_06),
    )

    /**
     * icon must be a drawable resource id because it is passed straight to setImageResource.
     */
    data class VipPrivilege(val title: String, val info: String, @DrawableRes val icon: Int)

}
