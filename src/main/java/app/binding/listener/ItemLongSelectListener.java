package app.binding.listener;

import android.view.View;

import app.ad.data.AdMetadata;

public interface ItemLongSelectListener {
    /**
     * 项选择回调
     * @param item 数据项
     */
    boolean onItemLongSelect(AdMetadata item, View radioBtn, int position);
}
