/*
 * Connects a container view to a LiveData of recommended apps and shows them in a four-column
 * grid. Each row loads the app icon into a circle and shows its name. Tapping an item logs an
 * analytics event, then opens the app. The container is shown only while the list has entries. The
 * close button hides it only when onClose agrees.
 */
package com.brivaza.translate_ko.ui.viewcontroller

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.brivaza.base.utils.getDp
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.repos.recommend.ReCommendApp
import com.brivaza.translate_ko.repos.recommend.RecommendAppList
import com.brivaza.translate_ko.ui.widgets.SpacingItemDecoration
import com.drarorix.base.utils.RVSampleAdapter
import com.drarorix.base.utils.SampleHolder
import com.drarorix.base.utils.isNotEmpty
import com.umeng.analytics.MobclickAgent

/**
 * 推荐应用的逻辑
 */
object RecommendController {
    /**
     * onClose decides whether the close button hides the container; returning false leaves it
     * visible.
     */
    fun bind(lifecycleOwner: LifecycleOwner,
             container: View,
             ld: LiveData<RecommendAppList?>,
             onClose: () -> Boolean) {
        val adapter = RVSampleAdapter<ReCommendApp>(R.layout.item_clock_recommend) { _, holderView ->
            object : SampleHolder<ReCommendApp>(holderView) {
                override fun bindData(index: Int, data: ReCommendApp) {
                    // CenterCrop runs before CircleCrop, so the icon fills the square first and is
                    // then clipped to a circle.
                    Glide.with(container)
                            .load(data.iconUrl)
                            .transform(
                                    MultiTransformation(CenterCrop(), CircleCrop()))
                            .into(itemView.findViewById<AppCompatImageView>(R.id.recomend_item_iv))
                    itemView.findViewById<TextView>(R.id.app_name).text = data.appName
                }
            }
        }.apply {
            // Reports the app name and package under "recommend_click" before calling item.open().
            onBindCallback = { position, item ->
                MobclickAgent.onEventObject(App.context, "recommend_click", mapOf("app_name" to item.appName, "app_package" to item.packageName))
                item.open()
            }
        }
        ld.observe(lifecycleOwner) {
            val appsList = it?.appsList
            // A null value, a null list or an empty list all take the hide branch. That makes the
            // it!! below non-null, since appsList was read from it.
            if (isNotEmpty(appsList)) {
                val windName = container.findViewById<TextView>(R.id.window_name)
                windName.text = it!!.windowName
                container.visibility = View.VISIBLE
                adapter.setItems(it.appsList)
            } else {
                container.visibility = View.GONE
            }
        }
        container.findViewById<AppCompatImageView>(R.id.close_btn).setOnClickListener {
            if (onClose.invoke()) {
                container.visibility = View.GONE
            }
        }
        container.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // A span count of 4 sets four items per row.
        container.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = GridLayoutManager(container.context, 4)
        // Each item gets 5 dp of spacing along the vertical orientation.
        container.findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(SpacingItemDecoration(5.getDp(), RecyclerView.VERTICAL))
    }
}
