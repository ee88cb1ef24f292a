/*
 * Listener with a close action and a host-change notification that returns a boolean.
 */
package app.ad.view.window;

public interface WindowListener {
    void close();

    boolean onHostChanged(WindowHost windowHost);
}
