/*
 * Shows a list of RichCell in a RecyclerView by matching each cell's type name against the
 * registered rich types, with TextType as the fallback. The matched type supplies the viewType,
 * builds the view from its layout or from code, and creates the holder that binds the cell. items
 * is lateinit and must be assigned before the adapter is used.
 */
package com.brivaza.translate_ko.richtext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.richtext.RichHolder
import app.richtext.RichTypeRegistry.Companion.types
import app.richtext.TextType
import com.drarorix.base.utils.copyToClipboard
import com.drarorix.base.utils.setOnMultiClickListener

class RichAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var items: ArrayList<RichCell>

    /**
     * This is handed only to AUDIO holders when they are created, so reassigning it later does not
     * reach existing holders.
     */
    var soundPlayer: UrlSoundPlayer? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val data = items[position]

        val typeName = data.type
        // The first matching type wins and unknown names fall back to TextType. viewType
        // values must be unique, since onCreateViewHolder maps back by viewType alone.
        return (types.find {
            it.matchesTag(typeName)
        } ?: TextType).getType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as RichHolder).also { rich ->
            val cell = items[position]
            rich.bind(cell)
            val type=cell.type
            val query = types.find {
                it.matchesTag(type)
            } ?: TextType

            // BaseText types get a multi-click listener with count 2 that copies the cell's data
            // to the clipboard. The listener is set again on each bind so it captures the current
            // cell.
            when (query) {
                is BaseText -> {
                    val itemView = rich.itemView
                    itemView.setOnMultiClickListener(2) {
                        it.context.copyToClipboard(cell.data, "内容已经复制到粘贴板")
                    }
                }
                else -> null
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // This reverse lookup by viewType falls back to TextType when no type matches.
        val types = types.find { data ->
            data.getType() == viewType
        } ?: TextType

        // A null layoutRes means the type builds its view in code.
        val layoutRes = types.layoutRes
        val view = layoutRes?.let {
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        } ?: types.createView(parent)

        return types.createHolder(view).also {
            if (types == AUDIO && it is AUDIO.AudioHolder) {
                it.player = soundPlayer
            }
        }
    }
}
