/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package app.binding.nav.flow;

public interface FlowMarker {}
