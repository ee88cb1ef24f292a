/*
 * Callback taking two values, of types T and O, and returning nothing.
 */
package app.init.function;

@FunctionalInterface
public interface PairConsumer<T, O> {
    void accept(T t, O o);
}
