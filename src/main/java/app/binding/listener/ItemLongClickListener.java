package app.binding.listener;

import android.view.View;

import app.ad.data.AdMetadata;

public interface ItemLongClickListener {
    /**
     * 项长按回调
     */
    boolean onItemLongClick(AdMetadata item, View itemView, int position);
}
