/*
 * Long-press selection callback, receiving the adapter, the selecting view and the position, and
 * returning a boolean.
 */
package app.binding.listener;

import android.view.View;

import com.drakeet.multitype.MultiTypeAdapter;

public interface ItemLongSelectListener {
    /**
     * 项选择回调
     * @param item 数据项
     */
    boolean onItemLongSelect(MultiTypeAdapter item, View radioBtn, int position);
}
