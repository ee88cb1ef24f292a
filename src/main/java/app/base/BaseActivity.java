/*
 * An abstract activity base that runs a subclass hook and then view setup during creation, keeps a
 * destroyed flag, and forwards pause and resume to an optional listener. onCreate calls initialize
 * and then setupViews; onPause and onResume read pendingListener each time and notify it only when
 * it holds a LifecycleListener. The destroyed flag is set on destroy, or earlier during a pause
 * when the activity is finishing.
 */
package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicReference;

import app.callback2.LifecycleListener;

public abstract class BaseActivity extends AppCompatActivity {

    public boolean ready;
    public boolean destroyed;
    /**
     * Holds any object, but only a LifecycleListener receives callbacks; null means no listener.
     */
    public AtomicReference<Object> pendingListener = new AtomicReference<>();

    public BaseActivity() {
        super();
        this.ready = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate and before setupViews, so a subclass can read saved state
        // before its views are built.
        this.initialize(savedInstanceState);
        ready = true;

        if (!ready) {
            finish();
            return;
        }

        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (destroyed == false) {
            destroyed = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        Object tempListener = pendingListener.get();
        if (tempListener != null && tempListener instanceof LifecycleListener) {
            ((LifecycleListener) tempListener).onPaused(this);
        }

        // Sets the flag at the pause of a finishing activity, so it is already true before
        // onDestroy runs.
        if ((isFinishing()) && (destroyed == false)) {
            destroyed = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Object tempListener = pendingListener.get();
        if (tempListener != null && tempListener instanceof LifecycleListener) {
            ((LifecycleListener) tempListener).onResumed(this);
        }
    }

    /**
     * Hook called from onCreate before setupViews; does nothing by default.
     */
    public void initialize(Bundle savedInstanceState) {
    }

    /**
     * Builds the views; called at the end of onCreate.
     */
    public abstract void setupViews();


}
