package app.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public interface ItemHolderBase {
    int getLayoutRes(); // 布局 ID

    List<View> getTagViews(); // 标签视图列表

    ImageView getIconView(); // 图标

    ViewGroup getContainer(); // 容器

    TextView getTitleView(); // 标题文本

    View getCoverView(); // 封面图

    TextView getDescView(); // 描述文本

    View getBadgeView(); // 角标

    TextView getSubtitleView(); // 副标题

    ViewGroup getRootLayout(); // 根节点容器

    List<View> getActionViews(); // 操作视图列表

    View getHeaderView(); // 头部布局占位

    View getFooterView(); // 底部布局占位
}
