/*
 * Shows a bundled map image and lets the user save it to the photo album. Glide loads the asset
 * ko_map.jpg into the image view, and the save button copies the same asset to the album as
 * kor_map.jpg. An ad is loaded and shown once its holder is posted.
 */
package com.brivaza.translate_ko.ui.activites

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.brivaza.translate_ko.R
import app.ads.InteractionAdLoader
import app.ads.NativeExpressAdHolder
import com.drarorix.base.ui.BaseActivity
import com.melladex.soundmeter.utils.ImageUtils

class KorMapActivity : BaseActivity() {
    override fun getLayoutId(): Int {
            return R.layout.activity_kor_map
        }


    companion object
    {
        private fun saveMapImage(activity: KorMapActivity, view: View)
        {
          ImageUtils.saveToAlbum(activity, activity.assets.open("ko_map.jpg"), "kor_map.jpg")
        }
        private fun bindEvent(activity: KorMapActivity, holder: NativeExpressAdHolder)
        {
            holder.showAd(activity)
        }
    }
    private val viewModel by viewModels<InteractionAdLoader>()
    override fun onActivityReady(savedInstanceState: Bundle?) {
        val glide = Glide.with(this).load("file:///android_asset/ko_map.jpg")
        glide.into(findViewById<ImageView>(R.id.iv_show_image))

        val view = findViewById<TextView>(R.id.btn_save)
        view.setOnClickListener {
            saveMapImage(this, it)
        }


        viewModel.holderLiveData.observe(this) {
            bindEvent(this, it)
        }
        // Unlike HuilvActivity, this requests the ad every time the activity becomes ready, with
        // no once-per-process flag.
        viewModel.loadAd(this)
    }
}
