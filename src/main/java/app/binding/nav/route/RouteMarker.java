/*
 * Empty marker interface with no methods, used only as a type tag.
 */
package app.binding.nav.route;

public interface RouteMarker {}
