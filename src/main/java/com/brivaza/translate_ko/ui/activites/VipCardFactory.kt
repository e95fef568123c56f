/*
 * Supplies row holders for the VIP plan list. The view type is ignored, so every row binds a
 * plan's price, title and subtitle plus a gradient background chosen by position.
 */
package com.brivaza.translate_ko.ui.activites

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.repos.sso.model.VipBean
import app.util.BindingViewHolder
import app.pay.ui.GradientBackgrounds

object VipCardFactory : Function2<Int, View, BindingViewHolder<VipBean>> {
    override fun invoke(type: Int, view: View): BindingViewHolder<VipBean> {
        return VipViewHolder(view)
    }

    class VipViewHolder(view: View) : BindingViewHolder<VipBean>(view) {
        override fun bind(data: VipBean, position: Int) {
            // %.1f rounds cost to one decimal in the default locale, so 12 shows as 12.0 and the
            // separator may be a comma.
            itemView.findViewById<TextView>(R.id.tv_vip_price).text = String.format("%.1f", data.cost)
            itemView.findViewById<TextView>(R.id.tv_vip_title).text = data.title
            itemView.findViewById<TextView>(R.id.tv_vip_sub_tile).text = data.subTitle
            // 按位置循环使用背景
            val realPosition = position % GradientBackgrounds.backgrounds.size
            itemView.findViewById<ConstraintLayout>(R.id.cl_vip_inner_container).background = GradientBackgrounds.backgrounds[realPosition]
        }

    }
}
