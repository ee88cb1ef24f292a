/*
 * Binds catalog items to list rows that show an icon and a caption, as a multitype item binder.
 * onCreateViewHolder inflates the row layout, the holder looks up its two views once, and
 * onBindViewHolder copies each item's drawable and caption into them.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.catalog.model.CatalogItem
import com.drakeet.multitype.ItemViewBinder as BaseListAdapter
import com.ralsaria.android.R

class ImageTextAdapter : BaseListAdapter<CatalogItem, ImageTextAdapter.ImageTextHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ImageTextHolder = ImageTextHolder(
        inflater.inflate(R.layout.m0q, parent, false)
    )

    override fun onBindViewHolder(holder: ImageTextHolder, item: CatalogItem) {
        holder.icon.setImageDrawable(item.icon)
        holder.title.text = item.caption
    }

    inner class ImageTextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.g_9)
        val title: TextView = itemView.findViewById(R.id.zge)
    }
}
