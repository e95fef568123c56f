/*
 * Holds static click handlers for a translation result, and @JvmStatic exposes them as static
 * methods on TransResultController. The copy handlers put the chosen text on the clipboard through
 * Context.copy. openFullView opens TextFullViewActivity with the target text and target language.
 * Favourite state moves in a loop: onFavoriteClick writes the opposite of the icon's selected
 * state to the history DAO, and updateFavoriteIcon sets that state from a stored integer flag.
 */
package com.brivaza.translate_ko.ui.viewcontroller

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.config.ViewIds
import com.brivaza.base.utils.copy
import com.brivaza.translate_ko.ui.activites.TextFullViewActivity
import com.drarorix.base.common.LanguageText
import com.drarorix.base.repositories.zoom.history.TransDbManager
import com.drarorix.base.repositories.zoom.history.toggleFavorite
import com.drarorix.base.trans.base.TextTransRest
import kotlinx.coroutines.launch
import ui.base.LoadingFragmentListener

class TransResultController {
    companion object {
        @JvmStatic
        fun copyText(v:View,languageText:LanguageText,view:View){
            v.context.copy(languageText.text)
        }
        @JvmStatic
        fun copySourceText(v:View,result:TextTransRest,view:View){
            v.context.copy(result.srctext)
        }

        @JvmStatic
        fun copyTargetText(v:View,result:TextTransRest,view:View){
            v.context.copy(result.targetText)
        }

        @JvmStatic
        fun openFullView(v:View,result:TextTransRest,view:View){
            TextFullViewActivity.start(v.context, result.targetText,result.transLanguage.target)
        }


        @JvmStatic
        fun onFavoriteClick(ttsOwner:LoadingFragmentListener,historyItem: TextTransRest, view: View, clickView: View) {
            // The work runs in the owner's lifecycleScope, so it is cancelled when that owner is
            // destroyed.
            ttsOwner.lifecycleScope.launch {
                ttsOwner.showLoading()
                // toggle to the opposite of the icon's current state
                val collect = !view.findViewById<ImageView>(ViewIds.iv_favorite).isSelected
                TransDbManager.getDb().historyDao().toggleFavorite(historyItem, collect)
                ttsOwner.hideLoading()
            }
        }


        @JvmStatic
        fun updateFavoriteIcon(view:View,integer: Int?){
         // Only the value 1 selects the icon; null, 0 or any other number clears it.
         view.findViewById<ImageView>(ViewIds.iv_favorite).isSelected = integer == 1
        }
    }
}
