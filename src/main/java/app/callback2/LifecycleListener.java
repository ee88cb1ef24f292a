/*
 * Receives the pause and resume callbacks that BaseActivity sends, with the activity as argument.
 */
package app.callback2;

public interface LifecycleListener {

    void onResumed(Object whoIsCallingThis);

    void onPaused(Object whoIsCallingThis);
}
