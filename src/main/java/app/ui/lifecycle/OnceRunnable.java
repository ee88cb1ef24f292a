/*
 * run calls execute only when it atomically flips its own flag from false to true; tryClaim flips
 * it back, re-arming run.
 */
package app.ui.lifecycle;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class OnceRunnable extends AtomicBoolean implements Runnable {

    public final boolean tryClaim() {
        return compareAndSet(true, false);
    }

    public abstract void execute();

    @Override
    public void run() {
        if (!compareAndSet(false, true)) {
            return;
        }
        execute();
    }
}
