/*
 * An abstract view model base that owns a CompositeDisposable for subclass subscriptions, logs
 * when it is cleared, and then clears those subscriptions.
 */
package app.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.log2.Logger;
import app.util.text.StringDecoder;

public abstract class BaseViewModel extends ViewModel {


    public final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel() {
        new MutableLiveData<>();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        Logger.logVerboseDeprecated(getClass().getSimpleName(), StringDecoder.decode(new byte[]{}, 208));
        // Disposes every subscription added by subclasses, so none outlive the cleared model.
        disposables.clear();
    }
}
