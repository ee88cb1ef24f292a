/*
 * Long-press callback for a list item, receiving the adapter, the view and the position, and
 * returning a boolean.
 */
package app.binding.listener;

import android.view.View;

import com.drakeet.multitype.MultiTypeAdapter;

public interface ItemLongClickListener {
    /**
     * 项长按回调
     */
    boolean onItemLongClick(MultiTypeAdapter item, View itemView, int position);
}
