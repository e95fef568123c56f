/*
 * Marks a translation result as favorite and queries its favorite state, both through the history
 * DAO.
 */
package com.drarorix.base.manager

import com.drarorix.base.repositories.zoom.history.TransDbManager
import com.drarorix.base.repositories.zoom.history.toggleFavorite
import com.drarorix.base.trans.base.TextTransRest

object Favorite {

    suspend fun favorite(transResult: TextTransRest, favorate: Boolean) =
            TransDbManager.getDb().historyDao().toggleFavorite(transResult, favorate)

    /**
     * Queries by source language name, source text and target language name.
     */
    fun getFavorate(transResult: TextTransRest) = TransDbManager.getDb().historyDao().observeCount(
        transResult.transLanguage.src.name, transResult.srctext, transResult.transLanguage.target.name)
}
