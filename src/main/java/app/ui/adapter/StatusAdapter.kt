/*
 * Shows each flow step's name with either an icon or a progress spinner, chosen from the step's
 * state when a row is bound. The holder looks up the three views once, so rebinding only changes
 * text and visibility.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.catalog.model.FlowStep
import com.drakeet.multitype.ItemViewBinder as BaseListAdapter
import com.ralsaria.android.R

class StatusAdapter : BaseListAdapter<FlowStep, StatusAdapter.StatusHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StatusHolder = StatusHolder(
        inflater.inflate(R.layout.g_c, parent, false)
    )

    override fun onBindViewHolder(holder: StatusHolder, item: FlowStep) {
        holder.title.text = item.name
        // Only state 3 shows the icon. State 2 and every other value, such as 0 or 7, hide the
        // icon and show the spinner.
        when (item.state) {
            2 -> {
                // Every branch sets both views because a recycled holder keeps the visibility left
                // by its previous item.
                holder.icon.visibility = View.GONE
                holder.progress.visibility = View.VISIBLE
            }
            3 -> {
                holder.icon.visibility = View.VISIBLE
                holder.progress.visibility = View.GONE
            }
            else -> {
                holder.icon.visibility = View.GONE
                holder.progress.visibility = View.VISIBLE
            }
        }
    }

    inner class StatusHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.sek)
        val icon: ImageView = itemView.findViewById(R.id.d89)
        val progress: ProgressBar = itemView.findViewById(R.id.fc5)
    }
}
