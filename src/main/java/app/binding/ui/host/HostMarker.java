/*
 * Empty marker interface with no members for implementers to define here.
 */
package app.binding.ui.host;

public interface HostMarker {}
