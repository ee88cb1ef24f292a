/*
 * Empty marker interface; implementing it adds no methods or behavior whatsoever.
 */
package app.binding.nav.sheet;

public interface SheetMarker {}
