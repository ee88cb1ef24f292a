/*
 * View model exposing an Integer count and a Boolean enabled flag as LiveData.
 */
package app.permission.rx;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.BaseViewModel;
import app.util.strings.codec.runtime.StringCodec;

public final class HomeViewModel extends BaseViewModel {
    public static final int INITIAL_VERSION;
    public final MutableLiveData<Integer> count = new MutableLiveData<>();
    /**
     * Starts with an explicit null value that observers receive, unlike count, which stays unset
     * until first assigned.
     */
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(null);

    static {
        INITIAL_VERSION = 0;
        // The decoded result is discarded.
        StringCodec.decode(new byte[]{}, 149);
    }
}
