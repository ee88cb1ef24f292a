/*
 * Shows each CachedDrawable with its image, its key as the title, and its size and expiry both
 * formatted through TrafficUsage.formatBytes.
 */
package app.ui.adapter2

import app.binding4.adapter.BaseItemAdapter
import app.image.cache.entry.CachedDrawable
import com.bumptech.glide.Glide as ImageRequests
import app.ui.binding6.SummaryItemBinding
import app.util3.TrafficUsage
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralsaria.android.R

class SummaryAdapter : BaseItemAdapter<CachedDrawable, BaseDataBindingHolder<SummaryItemBinding>>(R.layout.ndf) {

    override fun convert(holder: BaseDataBindingHolder<SummaryItemBinding>, item: CachedDrawable) {
        val binding = holder.dataBinding ?: return
        // Glide loads the drawable into the icon and shows the placeholder until the load
        // finishes, and with(context) ties the request to that context's lifecycle.
        ImageRequests.with(context)
            .load(item.drawable)
            .placeholder(R.drawable.wmv)
            .into(binding.icon)
        binding.title.text = item.key
        binding.size.text = TrafficUsage.formatBytes(item.size)
        binding.expires.text = TrafficUsage.formatBytes(item.expiresAt)
    }
}
