/*
 * Holds a static, replaceable load-more view, set to a SimpleLoadMoreView by default.
 */
package app.ui.binding.click;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

public final class BindingHolder  {
    public static BaseLoadMoreView mapper = new SimpleLoadMoreView();

}
