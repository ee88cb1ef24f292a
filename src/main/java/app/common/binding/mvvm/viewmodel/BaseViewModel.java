/*
 * Base view model that shares two MutableLiveData holders with subclasses and observers: a Boolean
 * flag and a LabeledFlag state. getLayoutRes returns the Boolean holder, not a layout resource.
 * Neither holder is given an initial value.
 */
package app.common.binding.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel2.LifecycleViewModel;
import app.network.model2.LabeledFlag;

public abstract class BaseViewModel extends LifecycleViewModel {

    private final MutableLiveData<Boolean> flagLiveData = new MutableLiveData<>();

  private final MutableLiveData<LabeledFlag> stateLiveData = new MutableLiveData<>();

  public final MutableLiveData<Boolean> getLayoutRes() {
    return flagLiveData;
  }

  public final MutableLiveData<LabeledFlag> getStateLiveData() {
    return stateLiveData;
  }

}
