package app.ui.binding.click;

import android.view.View;

import app.ui.binding.state.LoadState;

import java.util.Objects;

public final class ClickListener implements View.OnClickListener {
    public final ClickController controller;

    @Override
    public final void onClick(View view) {
        ClickController controller = this.controller;
        LoadState state = controller.state;
        if (state == LoadState.Fail) {
            controller.load();
        } else if (state == LoadState.Complete) {
            controller.load();
        } else {
            Objects.requireNonNull(controller);
        }
    }

    public ClickListener(ClickController controller) {
        this.controller = controller;
    }
}
