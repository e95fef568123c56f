/*
 * Holds a fixed list of five VIP privileges and a view holder that draws one privilege per row as
 * icon, title and description.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.config.ViewIds
import app.util.BindingViewHolder
import com.brivaza.translate_ko.R

object VipPrivilegeConfig {

    /**
     * icon is a drawable resource id.
     */
    data class VipPrivilege(val title: String, val info: String, @DrawableRes val icon: Int)

    /**
     * The Chinese titles name light ads, unlimited image translation, voice translation at 200
     * daily 60-second uses, advanced translation settings and a member badge.
     */
    val vipPrivileges = listOf(
        VipPrivilege("轻广告", "APP内大幅减少广告影响，解锁所有功能", R.drawable.ic_vip_no_ad),
        VipPrivilege("图片翻译无限制", "图片翻译无限制使用", R.drawable.ic_vip_trans_no_charge),
        VipPrivilege("畅享语音翻译", "畅享每日200次(可叠加)60秒长语音翻译", R.drawable.ic_vip_voice),
        VipPrivilege("高级翻译设置", "翻译引擎、语音播放速度、图片翻译引擎定制设置，翻译更准确。", R.drawable.ic_vip_no_limit),
        VipPrivilege("大会员标识", "获得大会员身份标识", R.drawable.ic_vip_flag),
    )

    class VipPrivilegeViewHolder(view: View) : BindingViewHolder<VipPrivilege>(view) {
        /**
         * All three views are set on every bind, so a recycled row never keeps stale content.
         */
        override fun bind(data: VipPrivilege, position: Int) {
            itemView.findViewById<ImageView>(ViewIds.iv_vip_privilege)
                .setImageResource(data.icon)
            itemView.findViewById<TextView>(ViewIds.tv_vip_privilege_title)
                .text = data.title
            itemView.findViewById<TextView>(ViewIds.tv_vip_privilege_info)
                .text = data.info
        }
    }


}
