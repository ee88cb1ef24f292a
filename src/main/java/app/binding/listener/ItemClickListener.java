/*
 * Callback for a list-item click, receiving the adapter, the clicked view and its position.
 */
package app.binding.listener;

import android.view.View;

import com.drakeet.multitype.MultiTypeAdapter;

public interface ItemClickListener {
    /**
     * 项点击回调
     * @param item 数据项
     */
    void onItemClick(MultiTypeAdapter item, View itemView,int position);
}
