/*
 * Marker interface with no methods for implementers to provide.
 */
package app.media.load;

public interface MediaLoadMarker {
}
