/*
 * Watches the shared app-version load result for the about screen. While loading it shows the
 * activity's loading state. The first finished result removes every observer this activity has on
 * AppConfig.appVersion, then either shows a failure toast or hands the version bean to the
 * activity's AboutViewModel. Every value is cast to LoadRest, so the observed LiveData must only
 * emit LoadRest values.
 */
package app.pay.ui

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.viewmodel.AboutViewModel
import com.drarorix.base.manager.AppConfig
import com.brivaza.translate_ko.ui.activites.AboutUsActivity
import com.drarorix.base.common.LoadRest
import com.drarorix.base.repositories.trans.datas.AppVersionBean

class AboutVersionObserver<T>(val activity: AboutUsActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val rest = t as LoadRest<*>
        // Observers are removed before the result is handled, so later appVersion emissions no
        // longer reach this activity, and a new request needs a fresh observe call.
        if (!rest.loading) {
            //请求结束后
            //取消观察
            AppConfig.appVersion.removeObservers(activity)
        }
        if (rest.loading) {
            activity.showLoading()
        } else if (!rest.success) {
            Toast.makeText(activity, "请求失败,请重试", Toast.LENGTH_SHORT).show()
            activity.hideLoading()
        } else if (rest.success) {
            // The activity's own versionInfo observer hands the bean to onVersionChecked.
            val viewModel = ViewModelProvider(activity).get(AboutViewModel::class.java)
            (viewModel.versionInfo as MutableLiveData<AppVersionBean?>).value = (rest.value as AppVersionBean)
            activity.hideLoading()
        } else {
            activity.hideLoading()
        }
    }

}
