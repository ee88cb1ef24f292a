/*
 * Click handler for a load-more footer that moves a failed or completed load back to loading. Any
 * other status leaves the module unchanged.
 */
package app.ui.binding.click;

import android.view.View;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.Objects;

public final class ClickListener implements View.OnClickListener {
    public final BaseLoadMoreModule controller;

    @Override
    public final void onClick(View view) {
        BaseLoadMoreModule controller = this.controller;
        LoadMoreStatus state = controller.getLoadMoreStatus();
        if (state == LoadMoreStatus.Fail) {
            controller.loadMoreToLoading();
        } else if (state == LoadMoreStatus.Complete) {
            controller.loadMoreToLoading();
        } else {
            // Only a null check runs here, and a null controller would already have thrown when
            // its status was read above, so this branch has no effect.
            Objects.requireNonNull(controller);
        }
    }

    public ClickListener(BaseLoadMoreModule controller) {
        this.controller = controller;
    }
}
