/*
 * Empty marker interface with no members and nothing to implement.
 */
package app.binding.markers.three;

public interface BindingMarkerThree {
}
