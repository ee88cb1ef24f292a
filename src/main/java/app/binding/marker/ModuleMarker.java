/*
 * Empty marker interface with no methods, used as a type tag by the classes that implement it.
 */
package app.binding.marker;

public interface ModuleMarker {}
