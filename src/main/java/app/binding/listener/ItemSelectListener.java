/*
 * Selection callback for a list item, receiving the adapter, the selecting view and the position.
 */
package app.binding.listener;

import android.view.View;

import com.drakeet.multitype.MultiTypeAdapter;

public interface ItemSelectListener {
    /**
     * 项选择回调
     * @param item 数据项
     */
    void onItemSelected(MultiTypeAdapter item, View radioBtn, int position);
}
