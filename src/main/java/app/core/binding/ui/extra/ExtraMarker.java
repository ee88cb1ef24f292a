/*
 * Empty marker interface; implementers gain no methods or state from it.
 */
package app.core.binding.ui.extra;

public interface ExtraMarker {}
