/*
 * Subclasses ContextWrapper without overriding anything, so every call passes straight through to
 * the Context given at construction.
 */
package app.proxy.activity;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * <h2>AdContextWrapper</h2>
 */
public final class AdContextWrapper extends ContextWrapper {
    public AdContextWrapper(Context context) {
        super(context);
    }
}
