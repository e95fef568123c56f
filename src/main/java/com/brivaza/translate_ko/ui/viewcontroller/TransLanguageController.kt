/*
 * Wires a layout's source and target language labels and its swap button to the shared
 * translation-language settings, or shows a fixed pair read-only. bind keeps the labels in sync
 * for the lifetime of the given owner, while setUi writes the pair once and disables swapping.
 */
package com.brivaza.translate_ko.ui.viewcontroller

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.brivaza.translate_ko.R
import com.drarorix.base.manager.TransSettings
import com.drarorix.base.trans.base.TransLanguage

object TransLanguageController {
    fun bind(view: View, lifecycleOwer:LifecycleOwner,change:Boolean=true) {


        view.findViewById<ImageView>(R.id.iv_change_language).setOnClickListener {
            TransSettings.swapTransLanguage()
        }
        // When change is false, the swap button is disabled, so its click listener never fires.
        view.findViewById<ImageView>(R.id.iv_change_language).run {
            isEnabled = change
        }
        // Each swap updates both labels, and the current pair is delivered on subscription if one
        // is already set.
        TransSettings.transLanguageData.observe(lifecycleOwer, Observer {

            view.findViewById<TextView>(R.id.tv_src_language).text= it.src.chName
            view.findViewById<TextView>(R.id.tv_target_language).text = it.target.chName
        })


    }
    fun setUi(view: View,transLanguage: TransLanguage){
        view.findViewById<TextView>(R.id.tv_src_language).run {
            text = transLanguage.src.chName
        }
        view.findViewById<TextView>(R.id.tv_target_language).run {
            text = transLanguage.target.chName
        }
        view.findViewById<ImageView>(R.id.iv_change_language).run {
            isEnabled = false
        }
    }
}
