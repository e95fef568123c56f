/*
 * Holds one inflated item_spell_yin row for SpellYinAdapter.
 */
package ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpellYinViewHolder(view: View) : RecyclerView.ViewHolder(view) {

}
