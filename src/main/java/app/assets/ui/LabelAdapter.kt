/*
 * Shows each NoteEntity's time in a list row: the binder inflates the row, the holder finds its
 * text view once, and each bind writes the time into it.
 */
package app.assets.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralsaria.android.R

import app.data.notes.NoteEntity
import com.drakeet.multitype.ItemViewBinder as BaseListAdapter

class LabelAdapter : BaseListAdapter<NoteEntity, LabelAdapter.LabelViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): LabelViewHolder {
        // Passing false leaves attaching to RecyclerView; attaching here would add the row to
        // parent a second time.
        val view = inflater.inflate(R.layout.t4r, parent, false)
        return LabelViewHolder(view)
    }

    override fun onBindViewHolder(holder: LabelViewHolder, item: NoteEntity) {
        holder.textView.text = item.time
    }

    inner class LabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.ia5)
    }
}
