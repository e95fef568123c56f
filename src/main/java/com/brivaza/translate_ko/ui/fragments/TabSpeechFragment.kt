/*
 * Shows a speech-translation tab. Two press-and-hold buttons start a recording in one of two fixed
 * language directions, and releasing them stops it. The view model's LiveData drives the result
 * list, the recording overlay, the countdown, the volume meter and error toasts. setupViews wires
 * those observers. The companion's startRecording checks the microphone permission, the
 * recognition service's language support and the voice quota before it starts the recorder and a
 * countdown timer stored on the view model. Each result row is bound by TransResultHolder, which
 * reaches back into the fragment for a shared TtsPlayer and for the lifecycle that scopes its
 * favorite-count observer.
 */
package com.brivaza.translate_ko.ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ViewIds
import app.prefs.lifecycle.TransQuota
import app.ui.binding.TtsButtonController
import app.ui.dialog.MessageDialog
import app.ui.pages.VipFloatObserver
import app.viewmodels.RecordCountdownTimer
import app.viewmodels.VoiceRecordVm
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.manager.AuditVersionManager
import com.brivaza.translate_ko.repos.sso.UserManager
import com.brivaza.translate_ko.ui.activites.BuyCurrencyVipActivity
import com.brivaza.translate_ko.ui.viewcontroller.TransResultController
import com.brivaza.translate_ko.ui.widgets.RecordView
import app.engine.TtsPlayer
import app.service.TransServices
import app.translate.engine.LanguagePair
import ui.base.BaseFragment
import ui.base.LoadingFragmentListener
import app.util.BindingViewHolder
import app.util.LongPressListener
import app.util.SimpleAdapter
import com.permissionx.guolindev.request.PermissionBuilder
import com.drarorix.base.common.Language
import com.drarorix.base.repositories.zoom.history.TransDbManager
import com.drarorix.base.speech.tencentcloud.TencentRecClient
import com.drarorix.base.trans.base.TextTransRest
import com.drarorix.base.trans.base.TransType
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.brivaza.base.utils.log
import com.drarorix.base.utils.startActivityWithData

class TabSpeechFragment : BaseFragment(R.layout.fm_speech), LoadingFragmentListener {

    /**
     * Scoped to this fragment. The companion's startRecording has no fragment receiver, so it
     * reaches this view model through the instance passed to it.
     */
    val speechViewModel: VoiceRecordVm by viewModels()

    /**
     * Backing field for speechHelper. It stays null until the first read of speechHelper.
     */
    private var speechPlayer: TtsPlayer? = null

    /**
     * Creates the player on first read and caches it, so every row's TtsButtonController shares
     * one player. The player is built with viewLifecycleOwner, so the first read must happen while
     * the fragment has a view; the row holders read it from bind.
     */
    val speechHelper: TtsPlayer?
        get() {
            var player = speechPlayer
            if (player == null) {
                player = TtsPlayer(viewLifecycleOwner)
                speechPlayer = player
            }
            return player
        }

    /**
     * Every observer here is registered with viewLifecycleOwner, so each subscription ends when
     * the view is destroyed and is made again on the next setupViews.
     */
    override fun setupViews() {
        val adapter = SimpleAdapter<TextTransRest>(R.layout.item_trans_result) { _, view ->
            TransResultHolder(this, view)
        }
        (view?.findViewById<View>(ViewIds.rv_voice_trans) as RecyclerView).adapter = adapter
        val layoutManager = LinearLayoutManager(requireContext())
        // reverseLayout stacks items from the bottom, so the first element of the data list sits
        // at the bottom. For example, history [A, B, C] shows C at the top and A at the bottom.
        layoutManager.reverseLayout = true
        (view?.findViewById<View>(ViewIds.rv_voice_trans) as RecyclerView).layoutManager = layoutManager

        val speakBtnZh = view?.findViewById<View>(ViewIds.tv_speak_zh)!!
        // The lambda's flag selects the action: true starts a Chinese-source, Korean-target
        // recording, and false stops whatever recording is running.
        speakBtnZh.setOnTouchListener(LongPressListener({
            if (it) {
                startRecording(this, LanguagePair(Language.ZH, Language.KO))
            } else {
                speechViewModel.stopRecording()
            }
        }, speakBtnZh))
        // This button starts the reverse pair, with Korean as source and Chinese as target.
        // Releasing it stops the recording the same way.
        val speakBtnJa = view?.findViewById<View>(ViewIds.tv_speak_ja)!!
        speakBtnJa.setOnTouchListener(LongPressListener({
            if (it) {
                startRecording(this, LanguagePair(Language.KO, Language.ZH))
            } else {
                speechViewModel.stopRecording()
            }
        }, speakBtnJa))

        val assetLiveData = UserManager.userAssetLiveData
        assetLiveData.observe(viewLifecycleOwner, VipFloatObserver(this))

        (view?.findViewById<View>(ViewIds.container_vip_float) as ConstraintLayout).setOnClickListener {
            requireActivity().startActivityWithData(BuyCurrencyVipActivity::class.java)
        }

        (view?.findViewById<View>(ViewIds.iv_close_float) as AppCompatImageView).setOnClickListener {
            (view?.findViewById<View>(ViewIds.container_vip_float) as ConstraintLayout).setVisibility(View.GONE)
        }
        // An empty history shows the tip text. The adapter still receives the empty list, so rows
        // left over from an earlier list are cleared.
        speechViewModel.transHistory.observe(viewLifecycleOwner, Observer {
            view?.findViewById<View>(ViewIds.tv_speech_tips)!!.setVisibility(
                if (it.isEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )
            adapter.setData(it)
        })
        speechViewModel.recordState.observe(viewLifecycleOwner, Observer {
            this.log(it)
            // The overlay is hidden only in IDLE or FINISH; every other recorder state shows it.
            if (it == RecordHelper.RecordState.IDLE || it == RecordHelper.RecordState.FINISH) {
                (view?.findViewById<View>(ViewIds.container_record_view) as ConstraintLayout).setVisibility(View.GONE)
            } else {
                (view?.findViewById<View>(ViewIds.container_record_view) as ConstraintLayout).setVisibility(View.VISIBLE)
            }
        })
        speechViewModel.countdown.observe(viewLifecycleOwner, Observer {
            (view?.findViewById<View>(ViewIds.tv_record_counter) as TextView).text = it.toString()
        })

        speechViewModel.volume.observe(viewLifecycleOwner, Observer {
            // Scales the raw volume to a 0..1 meter index by dividing by 140 and capping at 1.0.
            // For example, 70 gives 0.5 and 200 gives 1.0.
            val percent = (it / 140.0).coerceAtMost(1.0)
            (view?.findViewById<View>(ViewIds.record_view) as RecordView).setIndex(percent)
        })

        // LiveData delivers its last value again to a new observer, for example after the view is
        // recreated. Resetting the value to null right after the toast, and skipping null, keeps
        // one message from being shown twice.
        speechViewModel.errorMsg.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                speechViewModel.errorMsg.value = null
            }
        })

        speechViewModel.observeFragment(this)
    }

    companion object {
        /**
         * Entry point for both speak buttons. It either starts a timed recording, shows why it
         * can't, or asks for the microphone permission. It never starts recording in the same call
         * that asks for the permission.
         */
        fun startRecording(obj: TabSpeechFragment, languagePair: LanguagePair) {
            val context = obj.requireContext()
            // On API 23 and above the runtime permission state is checked. Older versions go
            // through the package manager, where the install-time grant decides.
            val permissionResult = if (Build.VERSION.SDK_INT >= 23) {
                ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
            } else {
                context.packageManager
                    .checkPermission(Manifest.permission.RECORD_AUDIO, context.packageName)
            }
            context.log("hasPermission= ${Manifest.permission.RECORD_AUDIO}, result=$permissionResult")
            if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                // The speech recognition client is created on first use
                if (TransServices.transService == null) {
                    TransServices.transService = TencentRecClient()
                }
                // True only when a service exists and reports support for the pair's source
                // language; a null service yields false.
                val supported = TransServices.transService
                    ?.isSupported(languagePair.src) == true
                // The unsupported-language case is checked first. If the language is unsupported
                // and the quota is also used up, only the language toast appears.
                if (!TransQuota.canUseVoice() || supported.not()) {
                    if (!supported) {
                        Toast.makeText(context, "暂时不支持该语种的语音识别功能", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        val userAsset = UserManager.getUserAsset().isVip()
                        val msgBuilder = java.lang.StringBuilder(
                            context.getString(R.string.asset_voice_no_more_times)
                        )
                        val isAudit = AuditVersionManager.shouldClear()
                        // Only a VIP user with shouldClear true gets a plain toast. Every other
                        // case gets the dialog, and non-VIP users also get an extra sentence
                        // appended to its message. For example, a VIP user with shouldClear false
                        // sees the dialog with the base message only.
                        if (userAsset && isAudit) {
                            msgBuilder.append("，更多专属活动请加QQ群。")
                            Toast.makeText(context, msgBuilder.toString(), Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            if (!userAsset) {
                                msgBuilder.append("。开通VIP畅享每日200次(可叠加)60秒长语音，更多特权等你来体验 。")
                            }
                            MessageDialog()
                                .apply {
                                    title = context.getString(R.string.asset_voice_no_more_times)
                                    setMiddleButton("取消")
                                    setRightButton(
                                        "开通会员",
                                        textColor = context.getColor(R.color.vip_color)
                                    ) {
                                        // The dialog's own activity launches the purchase screen
                                        // when the right button is tapped.
                                        BuyCurrencyVipActivity.start(this.requireActivity())
                                    }
                                    message = msgBuilder.toString()
                                    show(obj.childFragmentManager, "ad_tran_voice")
                                }
                        }
                    }
                    // Leaves without touching the recorder or the view model after either refusal
                    // message.
                    return
                }
                val vm = obj.speechViewModel
                // canUseVoice() returned true just above, so this branch runs only if a second call
                // returns false.
                if (!TransQuota.canUseVoice()) {
                    vm.errorMsg.value = context.getString(R.string.asset_voice_no_more_times)
                } else {
                    // The running recording is stopped while the old languagePair is still set,
                    // and only then is the new pair stored.
                    vm.stopRecording()
                    vm.languagePair = languagePair
                    // VIP users may record up to 60 seconds, others up to 9 seconds
                    val duration = if (UserManager.getUserAsset().isVip()) 60000L else 9000L
                    vm.log("record")
                    // The recorder starts before the countdown. The previous timer is cancelled
                    // before being replaced, so only one countdown drives the view model at a
                    // time. The duration is in milliseconds, for example 9000 for a non-VIP user.
                    RecordManager.getInstance().start()
                    val timer: CountDownTimer = RecordCountdownTimer(vm, duration)
                    vm.recordTimer?.cancel()
                    vm.recordTimer = timer
                    timer.start()
                    vm.log("record counter")
                }
            } else {
                // Without the permission, only RECORD_AUDIO is requested. The set handed to
                // PermissionBuilder is a copy of this list.
                val permissions = ArrayList(
                    listOf(
                        Manifest.permission.RECORD_AUDIO
                    )
                )
                val permLst: MutableSet<String> = HashSet(permissions)
                val customPermissions = java.util.HashSet<String>()
                var permissionsAlreadyRequested = false
                if (permLst.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    val runningSdk = Build.VERSION.SDK_INT
                    val appTargetSdk = obj.context!!.applicationInfo
                        .targetSdkVersion
                    if (runningSdk >= Build.VERSION_CODES.R && appTargetSdk >= Build.VERSION_CODES.R) {
                        // Android 11+ with target 30+: background location is requested separately
                        permLst.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        permissionsAlreadyRequested = true
                    } else if (runningSdk < Build.VERSION_CODES.Q) {
                        // ACCESS_BACKGROUND_LOCATION isn't a runtime permission before Android Q (10)
                        permLst.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        customPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    }
                }
                // Neither outcome starts a recording. A full grant shows a toast prompting the
                // user to press again, and a denial shows a permission hint; the granted and
                // denied lists are not read.
                PermissionBuilder(null, obj, permLst, customPermissions).request { allGranted, granted, denied ->
                    if (allGranted) {
                        Toast.makeText(
                            obj.requireContext(),
                            obj.getString(R.string.long_click_speech),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            obj.requireContext(),
                            obj.getString(R.string.speech_permission_tips),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Holds the fragment so each bind can reach the shared TtsPlayer and the fragment lifecycle
     * used for the favorite-count observer.
     */
    class TransResultHolder(
        private val fragment: TabSpeechFragment,
        view: View
    ) : BindingViewHolder<TextTransRest>(view) {
        /**
         * The count LiveData this row currently observes. It is kept so the next bind of a
         * recycled row can detach it before observing the new item's count.
         */
        private var favoriteCount: LiveData<Int>? = null

        override fun bind(data: TextTransRest, position: Int) {
            itemView.findViewById<TextView>(ViewIds.tv_trans_from_type).text =
                data.transLanguage.src.chName
            itemView.findViewById<TextView>(ViewIds.tv_trans_from_text).text = data.srctext
            itemView.findViewById<TextView>(ViewIds.tv_trans_to_type).text =
                data.transLanguage.target.chName
            itemView.findViewById<TextView>(ViewIds.tv_trans_to_text).text = data.targetText

            // Two controllers are created on every bind, one for the source text and one for the
            // target text, and both use the fragment's single shared player.
            TtsButtonController(fragment.speechHelper!!)
                .bind(itemView.findViewById(ViewIds.fm_tts_from), data.src)
            TtsButtonController(fragment.speechHelper!!)
                .bind(itemView.findViewById(ViewIds.fm_tts_to), data.target)

            itemView.findViewById<ImageView>(ViewIds.iv_trans_from_copy).setOnClickListener {
                TransResultController.copySourceText(itemView, data, it)
            }
            itemView.findViewById<ImageView>(ViewIds.iv_trans_to_copy).setOnClickListener {
                TransResultController.copyTargetText(itemView, data, it)
            }
            itemView.findViewById<ImageView>(ViewIds.iv_trans_to_scale).setOnClickListener {
                TransResultController.openFullView(itemView, data, it)
            }
            itemView.findViewById<ImageView>(ViewIds.iv_favorite).setOnClickListener {
                TransResultController.onFavoriteClick(fragment, data, itemView, it)
            }

            val dao = TransDbManager.getDb().historyDao()
            // The favorite count is looked up by source text plus both language names. The
            // observer is tied to the fragment's lifecycle, not the view's; a rebind drops the
            // previous item's observer.
            favoriteCount?.removeObservers(fragment)
            favoriteCount = dao.observeCount(
                srcText = data.srctext,
                srcLanguage = data.transLanguage.src.name,
                targetLanguage = data.transLanguage.target.name
            ).apply {
                observe(fragment, Observer {
                    TransResultController.updateFavoriteIcon(itemView, it)
                })
            }

            val typeView = itemView.findViewById<AppCompatImageView>(ViewIds.iv_voice_type)
            // The voice icon shows only for TransType.Voice results. Any other type sets it to
            // GONE explicitly, so a recycled row never keeps an icon from an earlier item.
            val hasPay = data.transType == TransType.Voice
            typeView.setVisibility(
                if (hasPay) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )
        }
    }
}
