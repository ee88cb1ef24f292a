/*
 * Lets run() start execute() once per reset(): the volatile state is read without the lock, then
 * rechecked and raised under it before execute() starts.
 */
package app.core;

public abstract class SingleRunTask implements Runnable {

    private volatile int state = 0;

    public final void reset() {
        synchronized (this) {
            state = 0;
        }
    }

    // Runs execute() only once until reset() is called.
    @Override
    public final void run() {
        if (state > 0) {
            return;
        }
        synchronized (this) {
            if (state > 0) {
                return;
            }
            state++;
        }
        execute();
    }

    public abstract void execute();
}
