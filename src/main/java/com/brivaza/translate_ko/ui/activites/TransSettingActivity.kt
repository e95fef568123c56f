/*
 * Builds a settings screen whose rows each show one current translation setting and open a picker
 * when tapped. initView inflates four rows bound to EngineSettings.engineStateLive and one
 * language row bound to EngineSettings.languageLive, then appends a frame that shows a feed ad.
 * Every row click first passes through preCheckSelectEngine, which requires an unlock in
 * TransQuota before the row's picker opens. Each picker writes the choice back through an
 * EngineSettings setter, and the observed LiveData then refreshes that row's text.
 */
package com.brivaza.translate_ko.ui.activites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.prefs.lifecycle.TransQuota
import app.ui.dialog.MessageDialog
import app.ui.dialog.SelectListDialog
import app.core.AppHolder
import app.translate.engine.LanguagePair
import app.engine.EngineSettings
import app.engine.TtsConfig
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ads.csj.CSJFeedVm
import com.drarorix.base.common.Engine
import com.drarorix.base.common.Language
import com.drarorix.base.manager.AppConfig
import com.drarorix.base.ocr.OcrType
import com.drarorix.base.trans.transengines.hw.HWTranslater
import com.drarorix.base.tts.SpeakSpeed
import com.drarorix.base.tts.TTSType
import common.util.CommonUtils

class TransSettingActivity : KorActivity() {
    /**
     * Holds a row title, a renderer that writes a value of type T into the row's selected
     * TextView, and the action to run when the row is clicked.
     */
    class SettingItem<T>(
        val title: String,
        val setValue: (T, TextView) -> Unit,
        var clickAction: () -> Unit
    )

    /**
     * Binds one item to one inflated row, so each emission of the observed LiveData re-renders
     * only that row.
     */
    private class ItemObserver<T>(
        private val item: SettingItem<T>,
        private val itemView: View
    ) : Observer<T> {
        override fun onChanged(value: T) {
            item.setValue(value, itemView.findViewById(R.id.tv_trans_setting_selected))
        }
    }

    /**
     * All four items render a TtsConfig, so the same engineStateLive can feed each row while each
     * row shows a different field; the click actions are bound method references.
     */
    private val settingItems = listOf(
        SettingItem("翻译引擎",
            { data: TtsConfig, tv: TextView -> tv.text = data.engine.engineName },
            ::showTransEngineDialog),
        SettingItem("语音播报速度",
            { data: TtsConfig, tv: TextView -> tv.text = data.speed.displayName },
            ::showSpeakSpeedDialog),
        SettingItem("中文播报",
            { data: TtsConfig, tv: TextView -> tv.text = data.zhTtsType.ttsName },
            ::showZhTtsDialog),
        SettingItem("图片识别",
            { data: TtsConfig, tv: TextView -> tv.text = data.ocrType.ocrName },
            ::showOcrDialog)
    )
    /**
     * Typed on Language rather than LanguagePair, so its observer must choose which side of the
     * pair to show.
     */
    private val languageItem = SettingItem("目标语言",
        { data: Language, tv: TextView -> tv.text = data.chName }, this::showTransLanguageDialog)

    /**
     * Every row goes through this check. When KEY_SELECT_ENGINE is unlocked the row's action runs
     * at once; otherwise a dialog offers cancel or the purchase screen, and the row's action does
     * not run from here.
     */
    private fun preCheckSelectEngine(item: SettingItem<*>, view: View) {
        if (TransQuota.isUnlocked("KEY_SELECT_ENGINE")) {
            item.clickAction()
        } else {
            val dailog = MessageDialog()
            dailog.message = "高级自定义功能尚未解锁， 是否解锁该功能？"
            dailog.setMiddleButton(
                "取消",
                textColor = getColor(R.color.bg_gray)
            )
            dailog.setRightButton(
                "永久解锁",
                textColor = getColor(R.color.vip_color),
                onClick = { BuyCurrencyVipActivity.start(this) }
            )
            dailog.show(supportFragmentManager, "unlock_select_engine")
        }
    }

    private val viewModel: CSJFeedVm by viewModels()
    /**
     * Rows are added in list order, then the language row, then the ad frame, so the ad always
     * sits last in the container.
     */
    override fun initView() {
        val inflater = LayoutInflater.from(this)
        // Each row gets its own observer tied to this activity's lifecycle; if a value is already
        // set, LiveData delivers it when the observer becomes active, so rows are filled without a
        // separate initial render.
        settingItems.forEach { item ->
            createItemView(inflater, item, findViewById(R.id.ll_trans_setting_container))
                .let { itemView ->
                    ItemObserver(item, itemView)
                        .let { observer ->
                            EngineSettings.engineStateLive.observe(
                                this,
                                observer
                            )
                        }
                }
        }
        val itemView =
            createItemView(inflater, languageItem, findViewById(R.id.ll_trans_setting_container))

        EngineSettings.languageLive
            .observe(
                this,
                object : Observer<LanguagePair> {
                    // Shows whichever side is not Chinese: for a (ZH, KO) pair the row shows KO,
                    // and for a (JA, ZH) pair it shows JA.
                    override fun onChanged(value: LanguagePair) {
                        // 源语言为中文时显示目标语言
                        val language = if (value.src == Language.ZH) {
                            value.target
                        } else {
                            value.src
                        }
                        val tvTransSettingSelected: TextView =
                            itemView.findViewById(R.id.tv_trans_setting_selected)
                        languageItem.setValue(language, tvTransSettingSelected)
                    }

                })

        // The frame spans the full width and wraps its height; the ad is requested at the screen
        // width in dp, and each ad emitted by adState is shown inside this frame.
        FrameLayout(this).run {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            this@TransSettingActivity.findViewById<LinearLayout>(R.id.ll_trans_setting_container).addView(this)

            viewModel.loadFeedAd(
                this@TransSettingActivity,
                "YOUR_CSJ_FEED_CODE_ID",
                CommonUtils.screenWidthDp(this@TransSettingActivity).toFloat()
            )
            viewModel.adState.observe(this@TransSettingActivity) { ad -> ad.showIn(this) }
        }

    }

    private fun <T> createItemView(
        inflater: LayoutInflater,
        item: SettingItem<T>,
        parent: ViewGroup
    ): View {
        // attachToRoot is false, so inflate returns the row itself; the row is then added to the
        // parent explicitly.
        val itemView = inflater.inflate(R.layout.item_trans_setting, parent, false)
        val tvTransSettingTitle: TextView = itemView.findViewById(R.id.tv_trans_setting_title)
        tvTransSettingTitle.text = item.title
        itemView.setOnClickListener { preCheckSelectEngine(item, itemView) }
        parent.addView(itemView)
        return itemView
    }

    private fun showTransEngineDialog() {
        // AUTO is always offered; any other engine must support Korean and be allowed by
        // AppConfig.
        val engineNames: List<Engine> = Engine.values()
            .filter { engine ->
                engine  === Engine.AUTO ||(engine.translater.supports(Language.KO )  && AppConfig.supportsEngine(engine))
                // 引擎需支持韩语，且在 AppConfig 中可用
            }
        // Is -1 when the current engine is not in the filtered list.
        val selected = engineNames.indexOf(EngineSettings.engineState.engine)
        val names = engineNames.map { it.engineName }
        val dialog = SelectListDialog.newInstance(names, "翻译引擎", selected)
        // getOrElse falls back to AUTO when the index is outside the filtered list.
        dialog.onSelected = {
            val engine = engineNames.getOrElse(it) { Engine.AUTO }
            Toast.makeText(this, "设置为：${engine.engineName}", Toast.LENGTH_SHORT).show()
            EngineSettings.setEngine(engine)
        }
        dialog.show(supportFragmentManager, "selectedlist")
    }

    private fun showSpeakSpeedDialog() {
        val speeds = SpeakSpeed.values()
        val names = speeds.map { it.displayName }
        // Speeds are not filtered, so a dialog index maps straight onto SpeakSpeed.values().
        val dialog = SelectListDialog.newInstance(names, "语音播报速度", speeds.indexOf(EngineSettings.engineState.speed))
        dialog.onSelected = {
            val speed = SpeakSpeed.values()[it]
            Toast.makeText(this, "设置为：${speed.displayName}", Toast.LENGTH_SHORT).show()
            EngineSettings.setSpeed(speed)
        }
        dialog.show(supportFragmentManager, "selectedlist")
    }

    private fun showOcrDialog() {
        // AUTO is always kept; the handler indexes this same filtered list, so dialog positions
        // and OCR types stay aligned.
        val ocrs = OcrType.values()
            .filter { ocrType: OcrType -> ocrType === OcrType.AUTO || AppConfig.supportsOcrType(ocrType) }
        val selected = ocrs.indexOf(EngineSettings.engineState.ocrType)
        val names = ocrs.map { it.ocrName }
        val dialog = SelectListDialog.newInstance(names, "图片识别", selected)
        dialog.onSelected = {
            val ocrType = ocrs[it]
            Toast.makeText(this, "设置为：${ocrType.ocrName}", Toast.LENGTH_SHORT).show()
            EngineSettings.setOcrType(ocrType)
        }
        dialog.show(supportFragmentManager, "selectedlist")
    }

    private fun showZhTtsDialog() {
        // Unlike the engine and OCR lists, no type is kept unconditionally; only types AppConfig
        // supports are offered.
        val ttsTypes = TTSType.values()
            .filter { AppConfig.supportsTts(it) }
        val selected = ttsTypes.indexOf(EngineSettings.engineState.zhTtsType)
        val names = ttsTypes
            .map { it.ttsName }
        val dialog = SelectListDialog.newInstance(names, "中文播报", selected)
        dialog.onSelected = {
            val ttsType = ttsTypes[it]
            Toast.makeText(this, "设置为：${ttsType.ttsName}", Toast.LENGTH_SHORT).show()
            EngineSettings.setTtsType(ttsType)
        }
        dialog.show(supportFragmentManager, "selectedlist")
    }

    private fun showTransLanguageDialog() {
        HWTranslater.translater
        // A null supported list gives an empty picker. AUTO and ZH are removed because Chinese is
        // the fixed side of the pair.
        val languages = HWTranslater.translater.getSupportedLanguages()
            ?.filter { it != Language.AUTO && it != Language.ZH }
            ?: listOf()
        // Uses the same rule as the row observer: take the source unless it is ZH, in which case
        // take the target.
        var selectedLanguage: Language? = null
        EngineSettings.languageLive.getValue()?.let {
            selectedLanguage = it.src
            if (selectedLanguage == Language.ZH) {
                selectedLanguage = it.target
            }
        }
        // Is -1 when no pair is stored or the current language is not in the list.
        val selected = languages.indexOfFirst { it == selectedLanguage }
        val names = languages.map { it.chName }
        val dialog = SelectListDialog.newInstance(names, "常用语言", selected)
        // Only JA and KO get the short confirmation; any other language gets a longer notice about
        // limited support. When no pair is stored, a ZH-to-default pair is built, so the choice
        // becomes the target.
        dialog.onSelected = {
            val lang = languages[it]
            if (lang == Language.JA|| lang == Language.KO) {
                Toast.makeText(this, "设置为：${lang.chName}", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "目前仅完美兼容日语与韩语的翻译。${lang.chName} 可能仅支持文本翻译或无法语音播报，敬请期待。", Toast.LENGTH_LONG).show()
            }
            val languagePair = EngineSettings.languageLive.getValue()
                ?: LanguagePair(Language.ZH, AppHolder.moduleOwner.defaultLanguage())
            // 源语言为中文时修改目标语言，否则修改源语言
            if (languagePair.src == Language.ZH) {
                // Example: a (ZH, KO) pair with JA chosen becomes (ZH, JA), while a (KO, ZH) pair
                // with JA chosen becomes (JA, ZH). The pair read from languageLive is changed in
                // place before it is passed to setTransLanguage.
                languagePair.target = lang
            } else {
                languagePair.src = lang
            }
            EngineSettings.setTransLanguage(languagePair)
        }
        dialog.show(supportFragmentManager, "selectedlist")
    }

    /**
     * This layout must contain ll_trans_setting_container, which initView fills with rows.
     */
    override fun getLayoutId(): Int = R.layout.activity_trans_setting
}
