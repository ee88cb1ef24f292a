/*
 * Concrete view model that adds nothing to BaseViewModel, usable wherever an instance of it is
 * needed.
 */
package app.viewmodel;

public final class DefaultViewModel extends BaseViewModel {
}
