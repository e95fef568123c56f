/*
 * Shows one image full-screen with a feed ad below it. The image comes from a local file path or a
 * URL passed in the fragment arguments. The static helper stores the file path in the arguments
 * and then attaches the fragment. When setupViews runs, it loads that image with Glide, starts
 * observing the ad view model and then asks it to load an ad.
 */
package com.brivaza.translate_ko.ui.fragments

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.brivaza.translate_ko.R
import app.ads.AdBannerLoader
import com.brivaza.translate_ko.ads.csj.CSJFeedVm
import common.util.CommonUtils
import kotlinx.android.synthetic.main.fm_image_show.*
import ui.base.BaseFragment
import ui.base.StatusBarProvider
import ui.base.StatusBarStyle
import java.io.File

class ImageShowFragment  : BaseFragment(R.layout.fm_image_show), StatusBarProvider{
    override fun getStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.BLUE
    }

    override fun setupViews() {

        // When both "file" and "url" are set, both loads target the same view and the URL request
        // is issued last.
        arguments?.getString("file")?.let { filePath->
            Glide.with(this).load(File(filePath)).into(iv_show_image)

        }

        arguments?.getString("url")?.let {url->
            Glide.with(this).load(url).into(iv_show_image)

        }

        //load ad
        adViewModel.adState.observe(viewLifecycleOwner) {
            // Each ad loader the view model emits is placed into the ad container. Observing with
            // viewLifecycleOwner stops delivery once the view is destroyed.
            showAdInContainer(it)
        }
        // The ad is as wide as the full screen, with the screen width converted from pixels to dp.
        val adWidth =CommonUtils.px2dp(CommonUtils.screenWidth(requireContext())).toFloat()
        adViewModel.loadFeedAd(requireActivity(),"YOUR_CSJ_AD_SLOT_ID",adWidth)

    }

    private fun showAdInContainer(adLoader: AdBannerLoader){
        val adcontainer = fm_ad_conatiner as ViewGroup
        adLoader.showIn(adcontainer)
    }

    private val adViewModel: CSJFeedVm by viewModels()

    companion object {
        /**
         * 通过file 显示文件
         *@param file 文件
         * @param fm 提供 FragmentManager 与容器 Id 的 Fragment
         */
        fun showImageFragment(
            file: File,
            fm: Fragment
        ) {

            ImageShowFragment().run {

                // Any existing Bundle is reused, so arguments set earlier are kept and only the
                // "file" key is added.
                arguments = (arguments ?: Bundle()).also {argument->
                    argument.putString("file",file.absolutePath)
                }

                // The new fragment goes to the manager that holds fm and uses fm's id as its
                // container.
                showSelf(fm.parentFragmentManager, fm.id)
            }
        }
    }

}
