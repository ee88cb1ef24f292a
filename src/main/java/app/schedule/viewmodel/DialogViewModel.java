/*
 * View model holding the chosen sound and volume for a dialog, seeded from the
 * ReminderType.instance defaults.
 */
package app.schedule.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.alarm.player.ReminderType;
import app.alarm.SoundResource;
import app.viewmodel.BaseViewModel;

public final class DialogViewModel extends BaseViewModel {
    public final MutableLiveData<SoundResource> titleLiveData;
    public final MutableLiveData<Integer> volumeLiveData;

    public DialogViewModel() {
        this.titleLiveData = new MutableLiveData<>();
        this.volumeLiveData = new MutableLiveData<>();
        final ReminderType instance = ReminderType.instance;
        // postValue delivers later on the main thread, so right after construction getValue may
        // still return null.
        this.titleLiveData.postValue(instance.getDefaultSound());
        this.volumeLiveData.postValue(instance.getVolume());
    }
}
