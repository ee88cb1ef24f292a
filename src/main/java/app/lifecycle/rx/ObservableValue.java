/*
 * A MutableLiveData whose values are ValueHolder wrappers around T, adding no members.
 */
package app.lifecycle.rx;

import androidx.lifecycle.MutableLiveData;

public class ObservableValue<T> extends MutableLiveData<ValueHolder<T>> {
}
