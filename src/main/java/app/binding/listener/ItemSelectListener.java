package app.binding.listener;

import android.view.View;

import app.ad.data.AdMetadata;

public interface ItemSelectListener {
    /**
     * 项选择回调
     * @param item 数据项
     */
    void onItemSelected(AdMetadata item, View radioBtn, int position);
}
