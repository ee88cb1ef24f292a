/*
 * Base activity whose onCreate calls four abstract hooks in a fixed order and which keeps an
 * insertion-ordered cache of views looked up by id.
 */
package app.base2;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.base.IBase;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity implements IBase {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public abstract void bindListeners();

    public abstract void initData(Bundle data);

    public abstract void initViews();

    public abstract void setupWindow();


    @Override // androidx.appcompat.app.AppCompatActivity, android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hooks run after super.onCreate in this order: setupWindow, initData, initViews,
        // bindListeners. initData gets the saved-state bundle, which is null on a fresh start.
        setupWindow();
        initData(savedInstanceState);
        initViews();
        bindListeners();
    }

    /** Returns the view with the given id, caching it once found. */
    public View findCachedView(int viewId) {
        Map<Integer, View> actualInstance = viewCache;
        View viewByInstance = actualInstance.get(Integer.valueOf(viewId));
        View viewById;
        // An id that findViewById cannot resolve is not cached, so every later call for it
        // searches again. A view that is found stays cached until clearViewCache runs.
        if (viewByInstance == null) {
            viewById = findViewById(viewId);
            if (viewById != null) {
                actualInstance.put(Integer.valueOf(viewId), viewById);
            } else {
                viewById = null;
            }
        } else {
            viewById = viewByInstance;
        }
        return viewById;
    }

    /**
     * Emptying the cache makes the next findCachedView call search again, so it does not return
     * views that no longer belong to the current layout.
     */
    public void clearViewCache() {
        viewCache.clear();
    }
}
