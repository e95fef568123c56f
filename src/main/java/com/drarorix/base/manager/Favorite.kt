package com.drarorix.base.manager

import com.drarorix.base.repositories.zoom.history.TransDbManager
import com.drarorix.base.repositories.zoom.history.favorate
import com.drarorix.base.repositories.zoom.history.getFavorate
import com.drarorix.base.trans.base.TextTransRest

/**
 * Thin wrapper over history DAO extensions; favorite suspends, while getFavorate does not.
 */
object Favorite {

    suspend fun favorite(transResult: TextTransRest, favorate: Boolean) =
            TransDbManager.db.historyDao().favorate(transResult, favorate)

    fun getFavorate(transResult: TextTransRest) = TransDbManager.db.historyDao().getFavorate(transResult)
}
