/*
 * Exposes AppConfig's app version load result as LiveData, handing each emitted value through
 * unchanged once it is asserted non-null.
 */
package com.drarorix.base.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.drarorix.base.common.LoadRest
import com.drarorix.base.manager.AppConfig
import com.drarorix.base.repositories.trans.datas.AppVersionBean

class SettingsFmVm : ViewModel() {

    /**
     * Non-null assertion: a null appVersion value throws when observed.
     */
    val appVersion: LiveData<LoadRest<AppVersionBean>> = AppConfig.appVersion.map { it!! }
}
