/*
 * Empty marker interface; it carries no methods, only a type identity.
 */
package app.binding.nav.tab;

public interface TabMarker {}
