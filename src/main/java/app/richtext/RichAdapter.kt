/*
 * Shows a list of RichCell in a RecyclerView. Each cell's tag is resolved through RichTypeRegistry
 * to a RichType, and that type's integer becomes the view type. onCreateViewHolder maps the
 * integer back to a type to inflate the view and build the holder, falling back to TextType. Audio
 * holders get the adapter's shared player.
 */
package app.richtext

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.translate_ko.richtext.AUDIO
import com.brivaza.translate_ko.richtext.RichCell
import com.brivaza.translate_ko.richtext.UrlSoundPlayer
import com.drarorix.base.utils.copyToClipboard
import com.drarorix.base.utils.setOnMultiClickListener

/**
 * An adapter to use RichCell
 */
class RichAdapter(lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not refresh the view; the caller must notify the adapter.
     */
    var cells: List<RichCell> = mutableListOf()
    /**
     * One player is shared by every audio holder this adapter creates.
     */
    var audioPlayer: UrlSoundPlayer = UrlSoundPlayer(lifecycleOwner, ".ko_sound")

    override fun getItemViewType(position: Int): Int {
        // A null or unknown tag resolves to TextType, whose view type is 1.
        return RichTypeRegistry.typeFor(cells[position].type).getType()
    }

    override fun getItemCount(): Int {
        return cells.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder comes from a RichType's createHolder.
        val vh = holder as RichHolder
        val rc = cells[position]
        // bind view
        vh.bind(rc)

        // set onClick listener when the click type available
        var cellClick = RichTypeRegistry.typeFor(rc.type)
        if (cellClick is TextBaseType) {
            // A double tap copies the cell's text.
            vh.itemView.setOnMultiClickListener(2) {
                it.context.copyToClipboard(rc.data, "内容已经复制到粘贴板")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This is a linear search. If two types share an integer, the first one in the registry
        // wins.
        var rt = RichTypeRegistry.types.find {
            it.getType() == viewType
        }
        if (rt == null) {
            rt = TextType
        }

        val holder = rt.createHolder(rt.createView(parent))
        // The player is attached only when both the type is AUDIO and the holder has the matching
        // class.
        if (rt == AUDIO && holder is AUDIO.AudioHolder) {
            holder.player = audioPlayer
        }
        return holder
    }

}
