/*
 * Runnable tied to a load-more module whose run has no effect beyond throwing NullPointerException
 * when that module is null.
 */
package app.ui.binding.click;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.Objects;

public final class ClickRunnable implements Runnable {
    public final BaseLoadMoreModule controller;


    @Override
    public final void run() {
        // Only verifies that a controller is attached.
        Objects.requireNonNull(this.controller);
    }

    public ClickRunnable(BaseLoadMoreModule controller) {
        this.controller = controller;
    }
}
