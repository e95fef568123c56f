/*
 * Shows one Korean letter's detail screen: it reads a letter id from the intent, asks the view
 * model to load it, and fills the text views, a decrypted Lottie animation and an analytics event
 * from the observed data. The buttons play an online recording of the letter, record the user
 * through the microphone for a short counted window, and play that recording back. The play-back
 * button stays disabled until the recording file is found to be non-empty. The `player` and
 * `recoder` fields are assigned in `initView` before any click handler can use them. A feed ad
 * and, on some openings, an interstitial ad are loaded through their own view models and shown
 * when their LiveData emits.
 */
package com.brivaza.translate_ko.ui.activites

import android.Manifest
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.media.MediaRecorder
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.ads.csj.CSJFeedVm
import app.ads.AdBannerLoader
import app.ads.InteractionAdLoader
import app.ads.NativeExpressAdHolder
import app.prefs.lifecycle.AudioRecorder
import app.pay.ui.KoYinTtsListener
import com.brivaza.translate_ko.richtext.UrlSoundPlayer
import com.brivaza.translate_ko.vms.KoYinDetailActivityVM
import com.permissionx.guolindev.PermissionX
import app.engine.TtsStateListener
import com.drarorix.base.manager.TTSState
import com.drarorix.base.utils.DecryptUtils
import app.util.MarketUtils
import app.net.urls.Hosts
import app.util.StreamUtils
import com.umeng.analytics.MobclickAgent
import common.util.CommonUtils
import com.airbnb.lottie.LottieCompositionFactory as LottieFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *韩语44音详情
 */
class KoYinDetailActivity : KorActivity() {

    /**
     * Every output colour channel is taken from the input blue channel alone, and alpha passes
     * through. A pure blue pixel (B=255) becomes about R=242, G=140, B=56, while a pixel with no
     * blue turns black but keeps its alpha.
     */
    private val colorMatrixValues = floatArrayOf(
        0.00F, 0.00F, 0.95F, 0.00F, 0.00F,//R
        0.00F, 0.00F, 0.55F, 0.00F, 0.00F,//G
        0.00F, 0.00F, 0.22F, 0.00F, 0.00F,//B
        0.00F, 0.00F, 0.00F, 1.00F, 0.00F //A
    )

    /**
     * Built once and returned for every frame by `colorFilterFor`, so Lottie gets the same filter
     * instance each time.
     */
    private val colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { set(colorMatrixValues) })

    /**
     * 单词音标相关的ViewModel
     */
    private val yinViewModel by viewModels<KoYinDetailActivityVM>()

    /**
     * 广告
     */
    private val feedViewModel by viewModels<CSJFeedVm>()

    private val adViewModel by viewModels<InteractionAdLoader>()

    //lottie资源解密用的密钥
    val encodedKey = "AAAgEEBAIGAAECHhwNERA6Gh"

    override fun getLayoutId(): Int = R.layout.activity_ko_yin_detail

    /**lottie颜色过滤器*/
    private fun colorFilterFor(frameInfo: LottieFrameInfo<ColorFilter>) = colorFilter


    /**
     * Called for every `adState` emission, placing the loaded banner in `ll_ad_container`.
     */
    private fun showAdBanner(loader: AdBannerLoader) = loader.showIn(findViewById<LinearLayout>(R.id.ll_ad_container))

    private fun showInterstitialAd(holder: NativeExpressAdHolder) = holder.showAd(this@KoYinDetailActivity)

    /**播放服务器音频*/
    private fun playOnlineSound(view: View) {
        // Does nothing until the view model has emitted a letter. For the letter "ㄱ" the string
        // handed to `Hosts.local` ends in "/pin/ㄱyin.mp3".
        yinViewModel.yin.value?.let { data ->
            val url = Hosts.local("https://sound.example/ko/sound/pin/" + data.charactor + "yin.mp3")
            player.setListener(KoYinTtsListener(this@KoYinDetailActivity))
            player.makeVoice(url)
        }
    }

    /**播放用户录音音频*/
    private fun playRecording(view: View) {
        val data = yinViewModel.yin.value ?: return
        val file = KoYinDetailActivityVM.getRecordingFile(data.charactor)
        // `File.length()` is 0 both for a missing file and for an empty one, so playback is
        // skipped in either case.
        if (file.length() <= 0) {
            return
        }
        player.makeVoice(file.absolutePath)
        // While playback runs, the play-recording button is shown as selected, and it is cleared
        // when the state reports it is not playing.
        player.setListener(object : TtsStateListener {
            override fun onStateChanged(state: TTSState, msg: String) {
                val playBtn = findViewById<AppCompatImageView>(R.id.iv_ko_yin_play_recod)
                playBtn.isSelected = state.palying
            }
        })
    }

    /**请求录音权限*/
    private fun requestRecordPermission(view: View) {
        // The PermissionX callback passes whether all permissions were granted, then the granted
        // list, then the denied list. `startRecording` acts only on the first value.
        PermissionX.init(this)
            .permissions(Manifest.permission.RECORD_AUDIO)
            .request { allGranted, grantedList, deniedList -> startRecording(allGranted, grantedList, deniedList) }
    }


    /**启动录音*/
    private fun startRecording(granted: Boolean, isAlwaysDeny: List<String>, allPermission: List<String>) {
        // `data.charactor` picks the recording file, so each letter keeps its own recording.
        if (granted) {
            val data = yinViewModel.yin.value ?: return
            val file = KoYinDetailActivityVM.getRecordingFile(data.charactor)
            file.deleteOnExit()
            // Each counter update hides the record button and shows the seconds left. When the
            // count finishes, the button comes back and the play-back button's state is set from
            // whether the file now holds data.
            recoder.listener = {
                if (it.isFinished()) {
                    findViewById<TextView>(R.id.tv_ko_yin_recod_counter).visibility = View.GONE
                    findViewById<AppCompatImageView>(R.id.iv_ko_yin_recod).visibility = View.VISIBLE

                    yinViewModel.isLongCharactor.value = file.length() > 0L

                } else {
                    // The format `%.0f` rounds half up, so 1500 ms left shows "2S" and 400 ms
                    // shows "0S".
                    findViewById<TextView>(R.id.tv_ko_yin_recod_counter).text = String.format("%.0fS", it.remainingMillis() / 1000f)
                    findViewById<AppCompatImageView>(R.id.iv_ko_yin_recod).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tv_ko_yin_recod_counter).visibility = View.VISIBLE
                }
            }
            // Any earlier count and recording are ended before a new `MediaRecorder` takes over
            // `recoder.recorder`.
            recoder.cancel()
            //停止上个录音
            recoder.stopRecording()

            val mediaRecoder = MediaRecorder()
            // Assigned before setup so that the `stopRecording` call in the catch block acts on
            // this recorder if setup fails.
            recoder.recorder = mediaRecoder
            var started = false
            try {
                // `MediaRecorder` needs this order: source, then output format, then encoder and
                // file, then `prepare`, then `start`.
                mediaRecoder.setAudioSource(MediaRecorder.AudioSource.MIC)                   //设置麦克风
                mediaRecoder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)           //设置输出格式
                mediaRecoder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)            //设置音频编码
                mediaRecoder.setOutputFile(file.absolutePath)

                mediaRecoder.prepare()

                mediaRecoder.start()

                started = true
            } catch (e: Exception) {
                e.printStackTrace()
                recoder.stopRecording()
            }

            // The count starts only after `start()` succeeded. The `Counter` is built with the
            // arguments 2000 and 1000.
            if (started) {
                recoder.current = AudioRecorder.Counter(2 * 1000, 1000)
                recoder.tick(recoder.current!!)
            }

        } else {
            Toast.makeText(this, "录音练习需要获取录音权限", Toast.LENGTH_SHORT).show()
        }
    }

    /**停止录音*/
    private fun stopRecording(view: View) {
        recoder.stopRecording()
    }

    /**复制音标内容*/
    private fun copyYin(view: View) {
        yinViewModel.yin.value?.let { data ->
            CommonUtils.copyText(baseContext, data.charactor)
        }
    }

    /**跳转推荐学习App*/
    private fun openLearnApp(view: View) {
        val packageName = "com.brivaza.learn_ko"
        if (CommonUtils.isAppInstalled(this, packageName)) {
            CommonUtils.launchApp(this, packageName)
        } else {
            MarketUtils.openMarket(this, packageName, "*")
        }
    }

    override fun initView() {
        // -1 is both the default for a missing extra and the error marker, so a missing id shows a
        // toast and closes the screen.
        val yinId = intent.getIntExtra(KEY_YIN_ID, -1)
        if (yinId == -1) {
            Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        //加载韩语44音
        yinViewModel.loadYin(yinId)

        //初始化一些数据
        player = UrlSoundPlayer(this, ".ko_sound")
        // Both lateinit fields must be set here, before the click listeners below can reach
        // `playOnlineSound`, `playRecording` or `startRecording`.
        recoder = AudioRecorder(this)
        val animationView = findViewById<LottieAnimationView>(R.id.animation_view)

        // The key path "**" matches every layer, so the blue-based colour filter recolours the
        // whole animation.
        animationView.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER,
            SimpleLottieValueCallback<ColorFilter> { colorFilterFor(it) }
        )

        //声音播放
        findViewById<AppCompatImageView>(R.id.iv_ko_yin_play).setOnClickListener {
            playOnlineSound(it)

        }

        // Stays disabled until `isLongCharactor` emits true, which happens after a recording ends
        // with a non-empty file.
        findViewById<AppCompatImageView>(R.id.iv_ko_yin_play_recod).isEnabled = false
        findViewById<AppCompatImageView>(R.id.iv_ko_yin_play_recod).setOnClickListener {
            playRecording(it)

        }


        //请求录音权限并，开始录音
        findViewById<AppCompatImageView>(R.id.iv_ko_yin_recod).setOnClickListener {
            requestRecordPermission(it)
        }
        //停止录音
        findViewById<TextView>(R.id.tv_ko_yin_recod_counter).setOnClickListener {
            stopRecording(it)
        }
        //复制当前音
        findViewById<AppCompatImageView>(R.id.iv_ko_yin_copy).setOnClickListener {
            copyYin(it)
        }
        findViewById<TextView>(R.id.tv_learn_more_ko).setOnClickListener {
            openLearnApp(it)
        }

        showLoading(null, false)


        // Each emitted letter hides the loading state started just above, loads its animation off
        // the main thread, and fills the phonetic and tip texts.
        yinViewModel.yin.observe(this) { data ->
            hideLoading()

            lifecycleScope.launch {
                val composition = withContext(Dispatchers.IO) {
                    val lottieFolder = "lottie/"
                    // The asset name comes from the letter's index in `jamoList`. For example, "ㄱ"
                    // is index 0 and gives "lottie/0_lottie", while a letter not in the list gives
                    // index -1.
                    val char = jamoList.indexOf(data.charactor)
                    val url =  lottieFolder + "${char}_lottie"
                    //解密lottie动画
                    val data1 = try {
                        // Two-step decryption: `encodedKey` is decrypted with the package name,
                        // and the result is the key for the asset text. Any failure yields an
                        // empty string.
                        DecryptUtils.decrypt(encodedKey,
                            packageName).let { rotationalVeto ->
                            DecryptUtils.decrypt(StreamUtils.readString(assets.open("$url"), true, null),
                                rotationalVeto)
                        }
                    }catch (e : java. lang. Exception){
                        e.printStackTrace()
                        ""
                    }
                    (LottieFactory.fromJsonStringSync(data1, url))
                }

                // An empty or unparsable JSON string leaves the Lottie result without a value, so
                // the view keeps its current composition.
                composition.value?.let {
                    findViewById<LottieAnimationView>(R.id.animation_view).setComposition(it)
                }
            }
            findViewById<TextView>(R.id.tv_ko_yin_yinbiao).text = data.yinbiao
            findViewById<TextView>(R.id.tv_ko_yin_tips).text = data.tips

            MobclickAgent.onEventObject(App.context, "sishiyintu", mapOf("char" to data.charactor))
        }

        // Enables the play-back button only after a recording that left data in the file.
        yinViewModel.isLongCharactor.observe(this) {
            findViewById<AppCompatImageView>(R.id.iv_ko_yin_play_recod).isEnabled = it
        }

        feedViewModel.adState.observe(this) {
            showAdBanner(it)
        }

        // The ad width is the screen width minus 40 dp, converted to dp. If the helpers scale by a
        // density of 3, a 1080 px screen gives 960 px, which is 320 dp.
        val width = CommonUtils.screenWidth(this) - CommonUtils.dp2px(40)
        val adWidth = CommonUtils.px2dp(width).toFloat()
        //加载Feed广告
        feedViewModel.loadFeedAd(this, "YOUR_CSJ_CODE_ID", adWidth)

        adViewModel.holderLiveData.observe(this) { showInterstitialAd(it) }
        // `Math.random()` is uniform in [0, 1), so the interstitial is requested on about 30% of
        // openings.
        if (Math.random() > 0.7) {
            adViewModel.loadAd(this)
        }
    }


    lateinit var recoder: AudioRecorder
    lateinit var player: UrlSoundPlayer

    companion object {
        /**
         * Read by `initView`. A caller must put an int letter id under this key, because the
         * default -1 closes the screen.
         */
        const val KEY_YIN_ID = "KEY_YIN_ID"

        fun getIntentExtraKey() = KEY_YIN_ID

        //韩语音标
        val jamoList: MutableList<String> = mutableListOf(
            "ㄱ", "ㄲ", "ㄴ", "ㄷ", "ㄸ", "ㄹ",
            "ㅁ", "ㅂ", "ㅃ", "ㅅ", "ㅆ", "ㅇ", "ㅈ", "ㅉ", "ㅊ", "ㅋ",
            "ㅌ", "ㅍ", "ㅎ", "ㅏ", "ㅐ", "ㅑ", "ㅒ", "ㅓ", "ㅔ", "ㅕ",
            "ㅖ", "ㅗ", "ㅘ", "ㅙ", "ㅚ", "ㅛ", "ㅜ", "ㅝ", "ㅞ", "ㅟ",
            "ㅠ", "ㅡ", "ㅢ", "ㅣ"
        )
    }


}
