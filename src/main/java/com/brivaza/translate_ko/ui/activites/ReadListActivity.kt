/*
 * Lists the asset files of one reading folder and opens the chosen file in ReadActivity. initView
 * picks the folder and title from the READ_TYPE extra, sorts the file names with
 * FileNameComparator and shows them through ReadNameHolder. A tap reads the file on the IO
 * dispatcher inside lifecycleScope and passes its text on with startActivityWithData. The
 * companion open call sets the extra through OpenExtra, so callers choose the folder by type
 * alone.
 */
package com.brivaza.translate_ko.ui.activites

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.BindingViewHolder
import app.util.SimpleAdapter
import app.util.StreamUtils
import app.common.kit.util.unmask
import com.drarorix.base.utils.startActivityWithConfig
import com.drarorix.base.utils.startActivityWithData
import com.brivaza.translate_ko.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReadListActivity : KorActivity() {

    override fun getLayoutId(): Int = R.layout.activity_read_list

    override fun initView() {
        // A missing extra defaults to 1, so only an explicit other value selects the second
        // folder.
        val readType = intent.getIntExtra(extraReadType(), 1)
        val folderName: String
        // folderName is assigned inside both branches of the title expression, so it is definitely
        // set before its use below.
        findViewById<TextView>(R.id.tv_top_title).text = if (readType == 1) {
            folderName = "gushi"
            "经典小说双语阅读"
        } else {
            folderName = "yingshi"
            "经典影视台词双语赏析"
        }
        // The !! throws if the folder listing comes back null instead of showing an empty list.
        val assets = assets.list(folderName)!!.asList()
        val list = assets.sortedWith(FileNameComparator())
        val adapter = SimpleAdapter<String>(R.layout.item_read_list) { _, rootView ->
            ReadNameHolder(rootView)
        }
        findViewById<RecyclerView>(R.id.rv_read_list).layoutManager = LinearLayoutManager(baseContext)
        findViewById<RecyclerView>(R.id.rv_read_list).adapter = adapter
        adapter.setData(list)
        // The asset path is built from the folder and the raw listed name, not from the text shown
        // in the row.
        adapter.clickListener = { _: Int, name: String ->
            openReadData("$folderName/$name")
        }
    }

    private fun openReadData(fileName: String) {
        // The coroutine is tied to the activity lifecycle, so it is cancelled if the screen is
        // destroyed while the file is being read.
        lifecycleScope.launch {
            this@ReadListActivity.showLoading(null, false)
            // Opening and reading the asset run off the main thread. The string then returns to
            // the launch's main-thread context for the toast or navigation.
            val contentStr = withContext(Dispatchers.IO) {
                StreamUtils.readString(assets.open(fileName), true, 5)
            }
            if (contentStr.length < 0) {
                Toast.makeText(this@ReadListActivity, "数据加载失败", Toast.LENGTH_SHORT).show()
            } else {
                println(contentStr)
                startActivityWithData(ReadActivity::class.java, contentStr)
            }
            hideLoading()
        }
    }

    /**
     * Compares names by their unmask(5) form unless they end in .data, and by the raw name
     * otherwise. If unmask throws, the raw name is used, so a bad name does not abort the sort.
     */
    class FileNameComparator : Comparator<String> {
        override fun compare(s1: String, s2: String): Int {
            val s1Name: String = try {
                if (!s1.endsWith(".data")) {
                    s1.unmask(5)
                } else {
                    s1
                }
            } catch (e: Exception) {
                s1
            }
            val s2Name: String = try {
                if (!s2.endsWith(".data")) {
                    s2.unmask(5)
                } else {
                    s2
                }
            } catch (e: Exception) {
                s2
            }
            return compareValues(s1Name, s2Name)
        }
    }

    /**
     * Shows the unmask(5) form with everything from the first .data onward dropped. For example, a
     * result of story.data is shown as story. If unmask throws, the raw asset name is shown
     * instead.
     */
    class ReadNameHolder(view: View) : BindingViewHolder<String>(view) {
        override fun bind(data: String, position: Int) {
            val tvName = itemView.findViewById<TextView>(R.id.tv_read_name)
            tvName.text = try {
                val nameStr = data.unmask(5)
                if (nameStr.endsWith(".data")) {
                    nameStr.subSequence(0, nameStr.indexOf(".data"))
                } else {
                    nameStr
                }
            } catch (e: Exception) {
                data
            }
        }
    }

    /**
     * Serves as the Intent-configuring function passed to startActivityWithConfig and writes the
     * given type under the READ_TYPE key.
     */
    class OpenExtra(type: Int) : (Intent) -> Unit {
        private val type: Int

        init {
            this.type = type
        }

        override fun invoke(intent: Intent) {
            intent.putExtra(extraReadType(), type)
        }
    }

    companion object {

        /**
         * initView reads this key and OpenExtra writes it, so both stay in step through this one
         * function.
         */
        fun extraReadType(): String = "READ_TYPE"

        /**
         * Opens the list of the first folder for type 1 and of the second for any other type.
         */
        fun open(context: Context, type: Int) {
            context.startActivityWithConfig(ReadListActivity::class.java, OpenExtra(type))
        }
    }
}
