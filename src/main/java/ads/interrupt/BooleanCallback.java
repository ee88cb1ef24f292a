/*
 * Turns a nullable Boolean consumer into a plain boolean result hook: accept maps null to false,
 * passes the value to the optional wrapped callback, then to the subclass's onResult.
 */
package ads.interrupt;

import app.init.function.ValueConsumer;

/**
 * 结果回调抽象类
 */
public abstract class BooleanCallback implements ValueConsumer<Boolean> {
    private final ValueConsumer<Boolean> callback;

    public BooleanCallback(ValueConsumer<Boolean> callback) {
        this.callback = callback;
    }

    public final ValueConsumer<Boolean> getCallback() {
        return callback;
    }

    public abstract void onResult(boolean result);

    @Override
    public void accept(Boolean it) {
        boolean safeVal = it != null ? it : false;
        if (this.callback != null) {
            this.callback.accept(safeVal);
        }

        // Runs after the wrapped callback, so onResult always sees the same value, second.
        this.onResult(safeVal);
    }
}
