package app.pay.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import com.brivaza.translate_ko.ui.activites.AboutUsActivity
import com.drarorix.base.common.LoadRest
import com.drarorix.base.repositories.trans.datas.AppVersionBean

/**
 * T must be a LoadRest at runtime; any other type fails the cast in onChanged.
 */
class AboutVersionObserver<T>(val activity: AboutUsActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val rest = t as LoadRest
        // Once loading is false, this observer stops after this single result, so a later value is
        // not handled here.
        if (!rest.loading) {
            //请求结束后
            //取消观察
            activity.viewModel.restLiveData.removeObservers(activity)
        }
        if (rest.loading) {
            f.a0.t.H3(activity, null, false, 3, null)
        } else if (!rest.success) {
            Toast.makeText(activity, "请求失败,请重试", Toast.LENGTH_SHORT).show()
            activity.loadingDialog.dismiss()
        } else if (rest.success) {
            activity.onVersionChecked((rest.value as AppVersionBean))
            activity.loadingDialog.dismiss()
        } else {
            activity.loadingDialog.dismiss()
        }
    }

}
