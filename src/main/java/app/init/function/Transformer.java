/*
 * Maps one value of type T to a result of type R.
 */
package app.init.function;

@FunctionalInterface
public interface Transformer<T, R> {
    R apply(T t);
}
