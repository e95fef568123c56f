// PictureSelector permission step: asks for the permissions it needs through PermissionX.
package permissions

import androidx.fragment.app.Fragment
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.permissionx.guolindev.PermissionX

class PermissionsInterceptor : OnPermissionsInterceptListener {
    override fun requestPermission(
        fragment: Fragment,
        permissionArray: Array<String>,
        call: OnRequestPermissionListener
    ) {
        // The listener gets the whole requested array and a single flag, true only when every
        // permission was granted; the granted and denied lists are dropped.
        PermissionX.init(fragment)
            .permissions(*permissionArray)
            .request { allGranted, _, _ -> call.onCall(permissionArray, allGranted) }
    }

    override fun hasPermissions(fragment: Fragment, permissionArray: Array<String>): Boolean {
        // requireContext throws if the fragment is not attached.
        val context = fragment.requireContext()
        // all is true for an empty array, so asking about no permissions counts as granted.
        return permissionArray.all { PermissionX.isGranted(context, it) }
    }
}
