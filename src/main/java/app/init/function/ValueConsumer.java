/*
 * Callback that receives a single value of type T and returns nothing.
 */
package app.init.function;

@FunctionalInterface
public interface ValueConsumer<T> {
    void accept(T value);
}
