/*
 * Publishes two booleans as LiveData for observers. setState writes only its LiveData. setFlag
 * writes both a plain field, read synchronously by isFlag, and a separate LiveData that observers
 * follow.
 */
package app.core.ui.settings.live;

import androidx.lifecycle.MutableLiveData;

import app.common.binding.mvvm.viewmodel.BaseViewModel;

public final class LiveBoolViewModel extends BaseViewModel {
    private boolean flag;
    private final MutableLiveData<Boolean> stateLiveData2 = new MutableLiveData<>();
    private final MutableLiveData<Boolean> flagLiveData2 = new MutableLiveData<>();

    /**
     * Default-argument helper: when bit 0 of i is set, z becomes true before setState runs, so i=1
     * with z=false sets the state to true. The last parameter is unused.
     */
    public static void ignored (LiveBoolViewModel liveBoolViewModel, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = true;
        }
        liveBoolViewModel.setState(z);
    }

    public final MutableLiveData<Boolean> getStateLiveData2() {
        return this.stateLiveData2;
    }

    /**
     * MutableLiveData.setValue must be called on the main thread, so callers must be on it.
     */
    public final void setState(boolean enabled) {
        this.stateLiveData2.setValue(Boolean.valueOf(enabled));
    }

    public final void setFlag(boolean enabled) {
        this.flag = enabled;
        this.flagLiveData2.setValue(Boolean.valueOf(enabled));
    }

    public final MutableLiveData<Boolean> getFlagLiveData() {
        return this.flagLiveData2;
    }

    public final boolean isFlag() {
        return this.flag;
    }
}
