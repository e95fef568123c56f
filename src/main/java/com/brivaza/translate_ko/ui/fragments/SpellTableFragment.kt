/*
 * Shows two grids of sound items, "yuan" and "fu", taken from SpellTableFragmentVM, and the word
 * the view model builds from them. A tap on a grid item stores the new index in the view model and
 * flags each item of that list as selected or not. It then pushes the same list back through its
 * LiveData so the adapter redraws, and calls refreshWord. The selectedWord observer shows the word
 * and binds a pronunciation button to it, a toggle flips showYinBiao, and an interstitial ad is
 * loaded once per process.
 */
package com.brivaza.translate_ko.ui.fragments

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ViewIds
import app.net.urls.Hosts
import app.ads.InteractionAdLoader
import app.ui.binding.TtsButtonController
import app.viewmodels.YinItem
import ui.base.BaseFragment
import app.util.BindingViewHolder
import app.util.SimpleAdapter
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.richtext.UrlSoundPlayer
import com.brivaza.translate_ko.vms.SpellTableFragmentVM
import com.drarorix.base.manager.SoundPlayer
import com.umeng.analytics.MobclickAgent

class SpellTableFragment : BaseFragment(R.layout.fm_spelltable) {

    val viewModel: SpellTableFragmentVM by viewModels()

    val interstitialAdLoader: InteractionAdLoader by viewModels()

    /**
     * Assigned at the start of setupViews, before the selectedWord observer can hand it to a
     * TtsButtonController.
     */
    lateinit var player: SoundPlayer<String>

    override fun setupViews() {
        MobclickAgent.onEventObject(App.context, "su_cha_biao", emptyMap())
        player = UrlSoundPlayer(this.viewLifecycleOwner, ".ko_word_sound")

        val yuanAdapter = SimpleAdapter(R.layout.item_spell_yin) { _, view -> SpellViewHolder(view) }
        requireView().findViewById<RecyclerView>(ViewIds.rv_spell_yuan).apply {
            adapter = yuanAdapter
            // Two columns, so five items fill three rows.
            layoutManager = GridLayoutManager(requireContext(), 2)
        }
        viewModel.yuanItems.observe(viewLifecycleOwner) { items ->
            yuanAdapter.setData(items)
        }
        // A tap on the already selected position does nothing. Otherwise, with index 1 selected
        // and position 3 tapped, item 3 gets isSelected true and every other item false. The list
        // is then set again on the LiveData, so the observer above calls setData with it.
        yuanAdapter.clickListener = { position, _ ->
            // 判断是否被选择
            if (viewModel.selectedYuanIndex != position) {
                viewModel.selectedYuanIndex = position
                viewModel.yuanItems.value?.let { items ->
                    // 所有 item 更新 isSelected 字段
                    items.forEachIndexed { index, item ->
                        item.isSelected = index == viewModel.selectedYuanIndex
                    }
                    (viewModel.yuanItems as MutableLiveData<List<YinItem>>).value = items
                }
                // Runs only after the new index is stored, so the view model sees this pick.
                viewModel.refreshWord()
            }
        }

        val fuAdapter = SimpleAdapter(R.layout.item_spell_yin) { _, view -> SpellViewHolder(view) }
        requireView().findViewById<RecyclerView>(ViewIds.rv_spell_fu).apply {
            adapter = fuAdapter
            layoutManager = GridLayoutManager(requireContext(), 2)
        }
        viewModel.fuItems.observe(viewLifecycleOwner) { items ->
            fuAdapter.setData(items)
        }
        fuAdapter.clickListener = { position, _ ->
            // 判断是否被选择
            if (viewModel.selectedFuIndex != position) {
                viewModel.selectedFuIndex = position
                viewModel.fuItems.value?.let { items ->
                    // 所有 item 更新 isSelected 字段
                    items.forEachIndexed { index, item ->
                        item.isSelected = index == viewModel.selectedFuIndex
                        // Each item's showYinBiao mirrors the view model's, with an unset value
                        // counting as true; SpellViewHolder uses it to show or hide the yinbiao
                        // text.
                        item.showYinBiao = viewModel.showYinBiao.value ?: true
                    }
                    (viewModel.fuItems as MutableLiveData<List<YinItem>>).value = items
                }
                viewModel.refreshWord()
            }
        }

        // Each new word builds a fresh TtsButtonController and binds it to the same layout, with a
        // URL made from the word followed by "pin.mp3".
        viewModel.selectedWord.observe(viewLifecycleOwner) { word ->
            requireView().findViewById<TextView>(ViewIds.tv_spell_word).text = word

            // 发音
            val pinyinUrl = Hosts.local("https://media.example/ko/sound/pin/" + word + "pin.mp3")
            val ttsButtonController = TtsButtonController(player)
            ttsButtonController.bind(requireView().findViewById(ViewIds.layout_tts_view), pinyinUrl)
        }

        requireView().findViewById<ImageView>(ViewIds.btn_spell_show_yinbiao)
            .setOnClickListener {
                // An unset value counts as true, so the first tap sets it to false.
                val oldCheckState = viewModel.showYinBiao.value ?: true
                viewModel.showYinBiao.value = !oldCheckState
            }

        viewModel.showYinBiao.observe(viewLifecycleOwner) {
            requireView().findViewById<ImageView>(ViewIds.btn_spell_show_yinbiao).isSelected = it
        }

        // 广告
        interstitialAdLoader.holderLiveData.observe(viewLifecycleOwner) { holder ->
            holder.showAd(requireActivity())
        }
        // firstInit lives in the companion object, so loadAd runs only on the first setupViews in
        // the process. Later views skip it, while the holder observer above still shows any ad
        // that arrives.
        if (firstInit) {
            interstitialAdLoader.loadAd(requireActivity())
            firstInit = false
        }
    }

    /**
     * Sets the character and yinbiao text, highlights the character from isSelected, and hides the
     * yinbiao line with GONE when showYinBiao is false.
     */
    class SpellViewHolder(view: View) : BindingViewHolder<YinItem>(view) {
        override fun bind(data: YinItem, position: Int) {
            itemView.findViewById<TextView>(ViewIds.tv_spell_yin).text = data.yin.charactor.toString()
            itemView.findViewById<TextView>(ViewIds.tv_spell_yin).isSelected = data.isSelected
            itemView.findViewById<TextView>(ViewIds.tv_spell_yinbiao).text = data.yin.yinbiao
            itemView.findViewById<TextView>(ViewIds.tv_spell_yinbiao).visibility = if (data.showYinBiao) View.VISIBLE else View.GONE
        }
    }

    companion object {
        var firstInit = true
    }

}
