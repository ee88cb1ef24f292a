/*
 * Declares a one-method callback that receives a single value of type T and returns nothing.
 */
package app.lifecycle.model;

public interface ValueCallback2<T> {
    void accept(T value);
}
