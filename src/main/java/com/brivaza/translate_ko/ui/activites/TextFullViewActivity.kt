/*
 * Shows a text full-screen with a speech button. start passes the text and language through the
 * App's dispatch, keyed by this class, rather than as Intent extras, and initView fetches them
 * with removeScope under the same key. TtsButtonController then binds the speech view to that text
 * and language.
 */
package com.brivaza.translate_ko.ui.activites

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.ui.binding.TtsButtonController
import app.engine.TtsPlayer
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.drarorix.base.common.Language
import com.drarorix.base.common.LanguageText

class TextFullViewActivity : KorActivity() {

    companion object {
        fun start(context: Context, text: String, language: Language) {
            Intent(context, TextFullViewActivity::class.java).apply {
                // Dispatched before startActivity, so the data is already stored when initView
                // asks for it.
                App.getApp().dispatch(TextFullViewActivity::class, mapOf(
                        Pair("text", text),
                        Pair("language", language)
                ))
                context.startActivity(this)
            }
        }
    }

    private var text: String = ""
    private var language = Language.ZH
    override fun getLayoutId(): Int {
        return R.layout.activity_text_full_view
    }

    override fun initView() {
        // When this returns null, text stays empty and language stays ZH, and the speech button is
        // bound to those defaults.
        App.getApp().removeScope<Map<String, Any>>(this::class).apply {
            this?.also {
                text = it["text"] as String
                language = it["language"] as Language
                findViewById<TextView>(R.id.tv_text).text = text
            }
        }
        TtsButtonController(TtsPlayer(this))
                .bind(findViewById<View>(R.id.layout_tts_view),
                        LanguageText(language,text))
    }
}
