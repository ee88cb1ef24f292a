/*
 * Contract for objects exposing an untyped identifier and a string key.
 */
package app.binding.api;

public interface Identified {
    Object getId();

    String getKey();
}
