/*
 * Shows one reading piece as a scrolling list of rich-text cells. initView takes a JSON string
 * stored in App.scopeStore under this class and parses it into ReadContent through the ContentType
 * token. It then turns the data of image and audio cells into media URLs, passed through
 * Hosts.local, and hands all cells to a RichAdapter. It also observes the ad loader's holder
 * LiveData and, on some openings, asks it to load an ad.
 */
package com.brivaza.translate_ko.ui.activites

import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.JsonUtils
import app.net.urls.Hosts
import app.richtext.RichAdapter
import app.ads.InteractionAdLoader
import app.ads.NativeExpressAdHolder
import com.google.gson.reflect.TypeToken
import com.brivaza.translate_ko.App
import com.brivaza.translate_ko.R
import com.brivaza.translate_ko.richtext.ReadContent
import kotlin.random.Random

class ReadActivity : KorActivity() {

    override fun getLayoutId(): Int = R.layout.activity_read

    private val viewModel: InteractionAdLoader by viewModels()

    override fun initView() {
        // A missing entry and a parse failure both end as null content, which the check below
        // turns into a toast and a finish.
        val contentStr = App.scopeStore.remove(ReadActivity::class.java) as String?
        val content = if (contentStr != null) {
            try {
                JsonUtils.fromJson<ReadContent>(contentStr, ContentType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }

        if (content == null) {
            Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show()
            finish()
            // Returning right after finish keeps the rest of initView from running without
            // content.
            return
        }

        // Cell data is rewritten in place before the adapter gets the list. For example, an image
        // cell whose data is a.png gets the image folder URL ending in a.png, passed through
        // Hosts.local. Cells of any other type keep their data unchanged.
        for (data in content.data) {
            when (data.type) {
                "image" -> {
                    data.data = Hosts.local("https://media.example/ko/img/" + data.data)
                }
                "audio" -> {
                    data.data = Hosts.local("https://media.example/ko/sound/" + data.data)
                }
            }
        }

        findViewById<RecyclerView>(R.id.rv_read).adapter = RichAdapter(this).apply {
            val items = content.data
            this.cells = items
            notifyDataSetChanged()
        }
        findViewById<RecyclerView>(R.id.rv_read).layoutManager = LinearLayoutManager(baseContext)
        // The observer is registered before loadAd, so a holder posted by that load is shown
        // through this activity.
        viewModel.holderLiveData.observe(this, Observer { holder: NativeExpressAdHolder ->
            holder.showAd(this)
        })
        // nextFloat is in [0, 1), so an ad load is requested on roughly half of the openings.
        if (Random.nextFloat() > 0.5f) {
            viewModel.loadAd(this)
        }
    }

    /**
     * Subclassing TypeToken keeps the full ReadContent type available to Gson at runtime.
     */
    class ContentType : TypeToken<ReadContent>()
}
