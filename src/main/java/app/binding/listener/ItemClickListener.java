package app.binding.listener;

import android.view.View;

import app.ad.data.AdMetadata;

public interface ItemClickListener {
    /**
     * 项点击回调
     * @param item 数据项
     */
    void onItemClick(AdMetadata item, View itemView,int position);
}
