/*
 * Declares no methods; it serves only as a type to implement.
 */
package app.media.load;

public interface MediaLoadObserver {
}
