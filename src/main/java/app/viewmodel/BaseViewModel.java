/*
 * Empty abstract base over the lifecycle ViewModel that the app's view models can extend.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
}
