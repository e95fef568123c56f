// About screen's view model: the result of AppConfig's update check, once it completes (null when it failed).
package app.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.drarorix.base.common.LoadRest
import com.drarorix.base.manager.AppConfig
import com.drarorix.base.repositories.trans.datas.AppVersionBean

class AboutViewModel : ViewModel() {

    // Every state of the update check, LOADING included.
    val restLiveData: LiveData<LoadRest<AppVersionBean>>
        get() = AppConfig.appVersion

    // The LOADING state is skipped, so observers see only finished checks.
    val versionInfo: LiveData<AppVersionBean?> = MediatorLiveData<AppVersionBean?>().apply {
        addSource(AppConfig.appVersion) { rest ->
            if (rest != null && !rest.loading) value = rest.value
        }
    }
}
