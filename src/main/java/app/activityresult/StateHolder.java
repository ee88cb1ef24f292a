package app.activityresult;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * Generic data holder; {@code T} is the type of the subclass.
 */
public class StateHolder<T> {

    /**
     * Extra parameters as a bundle.
     */
    public Bundle extras;
    /**
     * Additional key-value pairs.
     */
    public Map<String, Object> values;

    /**
     * This instance, typed as the subclass.
     */
    public final T self;

    {
        this.self = (T) this;
        this.extras = new Bundle();
        this.values = new ArrayMap<>();
    }
}
