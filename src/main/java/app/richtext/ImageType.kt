/*
 * Rich text type for image cells: tag "image", view type 4. It extends RichType directly, so the
 * adapter adds no copy handler to these cells.
 */
package app.richtext

import android.view.View
import com.brivaza.translate_ko.R
import com.bumptech.glide.Glide
import com.brivaza.translate_ko.richtext.RichCell
import com.brivaza.translate_ko.ui.widgets.CornorImageView

object ImageType : RichType("image", 4, R.layout.rich_image)  {

    override fun createHolder(view: View): RichHolder {
        return ImageHolder(view)
    }

    private class ImageHolder(view: View): RichHolder(view) {
        override fun bind(data: RichCell) {
            // Glide binds the load to itemView's lifecycle. Loading into a reused view cancels
            // that view's earlier request.
            Glide.with(itemView).load(data.data).into(itemView.findViewById<CornorImageView>(R.id.iv_rich_image))
        }
    }
}
