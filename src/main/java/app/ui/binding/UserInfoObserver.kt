/*
 * Fills the title avatar and nickname from the observed user info. A logged-in user gets their
 * icon loaded as a circle over a placeholder. Anyone else gets the default icon and a guest
 * prompt.
 */
package app.ui.binding

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.config.ViewIds
import ui.base.BaseFragment
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.repos.sso.model.UserInfo

class UserInfoObserver<T>(private val fragment: BaseFragment, private val container: ViewGroup) : Observer<T> {

    override fun onChanged(t: T) {
        // Login state comes from UserManager, not from the value, so the value must be non-null
        // whenever the user is logged in.
        val userInfo = t as UserInfo?
        if (UserManager.isLoggedIn()) {
            // Glide ties this load to the fragment's lifecycle.
            Glide.with(fragment)
                .load(userInfo!!.icon)
                .transform(CircleCrop())
                .placeholder(R.drawable.default_user_icon)
                .transform(CircleCrop())
                .into(container.findViewById<AppCompatImageView>(ViewIds.iv_user_icon_title))
            container.findViewById<TextView>(ViewIds.tv_nick_name_title).text = userInfo.nickname
        } else {
            container.findViewById<AppCompatImageView>(ViewIds.iv_user_icon_title)
                .setImageResource(R.drawable.default_user_icon)
            // The guest label invites the user to tap to log in.
            container.findViewById<TextView>(ViewIds.tv_nick_name_title).text = "游客，点击登录"
        }
    }

}
