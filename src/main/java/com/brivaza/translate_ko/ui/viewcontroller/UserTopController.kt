/*
 * Wires a fragment's user-center header so that it follows the signed-in user. The icon, the name
 * and the whole row share one click rule: when signed out it opens the login screen, and otherwise
 * it opens the user info screen. Two LiveData observers, tied to the fragment's view lifecycle,
 * redraw the header whenever the user profile or the user's assets change. bind reads
 * viewLifecycleOwner, so it must run after the fragment's view has been created.
 */
package com.brivaza.translate_ko.ui.viewcontroller

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.brivaza.base.ui.base.BaseFragment
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.ui.activites.LoginActivity
import com.brivaza.translate_ko.ui.activites.UserInfoActivity
import com.drarorix.base.utils.startActivityWithData

/*
 * 用户中心头部
 */
object UserTopController {

    fun bind(fragment: BaseFragment, container: ViewGroup) {

        // Each view gets its own listener instance, but all three behave the same. Login state is
        // checked when the click happens, so a click always follows the current state rather than
        // the state at bind time.
        container.findViewById<AppCompatImageView>(R.id.userIcon).setOnClickListener(UserTopClickListener(fragment))
        container.findViewById<TextView>(R.id.userName).setOnClickListener(UserTopClickListener(fragment))
        container.findViewById<LinearLayout>(R.id.itemUserTop).setOnClickListener(UserTopClickListener(fragment))

        val userLiveData = UserManager.userInfoLiveData
        // Scoping to viewLifecycleOwner stops updates once the view is destroyed, so a rebind on a
        // recreated view does not leave observers writing into old views.
        userLiveData.observe(fragment.viewLifecycleOwner) { userInfo ->
            if (UserManager.isLoggedIn()) {
                Glide.with(fragment)
                    .load(userInfo.icon)
                    .transform(CircleCrop())
                    .circleCrop()
                    .transform(CircleCrop())
                    .into(container.findViewById<AppCompatImageView>(R.id.userIcon))
                container.findViewById<TextView>(R.id.userName).text = userInfo.nickname
            } else {
                // Both the icon and the name are reset, so after a logout the previous user's
                // avatar and nickname are no longer shown.
                container.findViewById<AppCompatImageView>(R.id.userIcon).setImageResource(R.drawable.ic_user_default)
                container.findViewById<TextView>(R.id.userName).text = "游客，点击登录"

            }
        }

        // This observer runs regardless of login state and shows whatever simpleVipInfo returns
        // for the latest asset emission.
        UserManager.userAssetLiveData.observe(fragment.viewLifecycleOwner) { userInfo ->
            container.findViewById<TextView>(R.id.tvUserTopTip).text = userInfo.simpleVipInfo()
        }
    }


    private class UserTopClickListener(private val fragment: BaseFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            // requireActivity and requireContext throw if the fragment is detached when the click
            // arrives.
            if (!UserManager.isLoggedIn()) {
                fragment.requireActivity().startActivityWithData(LoginActivity::class.java)
                return
            }
            fragment.requireContext().startActivityWithData(UserInfoActivity::class.java)
        }
    }

}
