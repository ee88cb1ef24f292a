package app.ui.binding.click;

import java.util.Objects;

public final class ClickRunnable implements Runnable {
    public final ClickController controller;


    @Override
    public final void run() {
        // Only verifies that a controller is attached.
        Objects.requireNonNull(this.controller);
    }

    public ClickRunnable(ClickController controller) {
        this.controller = controller;
    }
}
