/*
 * Empty marker interface with no members and nothing to implement.
 */
package app.binding.markers.one;

public interface BindingMarkerOne {
}
