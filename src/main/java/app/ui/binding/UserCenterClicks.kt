/*
 * Holds click handlers for the user area. One opens user info or visitor info depending on login.
 * One opens user info or a login choice dialog. One opens the VIP purchase screen.
 */
package app.ui.binding

import android.view.View
import com.drarorix.base.utils.startActivityWithData
import ui.base.BaseFragment
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.ui.activites.BuyCurrencyVipActivity
import com.brivaza.translate_ko.ui.activites.UserInfoActivity
import com.brivaza.translate_ko.ui.activites.VisitorInfoActivity
import com.brivaza.translate_ko.ui.dialog.LoginSelectDialog

fun openUserCenter(fragment: BaseFragment, view: View){
    fragment.requireActivity().apply {
        if (UserManager.isLoggedIn()) {
            startActivityWithData(UserInfoActivity::class.java)
        } else {
            startActivityWithData(VisitorInfoActivity::class.java)
        }
    }
}

fun openUserInfoOrLogin(fragment: BaseFragment, view: View) {
    // Showing a dialog after the fragment's state is saved would throw, so the click is ignored
    // then.
    if (!fragment.isStateSaved)
        when {
            // This branch starts the activity from the application object, not from the fragment's
            // activity.
            UserManager.isLoggedIn() ->
                App.app.startActivityWithData(UserInfoActivity::class.java)
            else -> LoginSelectDialog().show(
                fragment.childFragmentManager,
                "login_select"
            )
        }
}

fun openBuyVip(fragment: BaseFragment, view: View) {
    fragment.requireActivity().let { BuyCurrencyVipActivity.start(it) }
}
