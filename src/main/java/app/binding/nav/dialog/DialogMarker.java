/*
 * Empty marker interface; implementers gain no methods from it at all.
 */
package app.binding.nav.dialog;

public interface DialogMarker {}
