/*
 * Getter-only view of a player: observable state codes plus duration, position, buffering, volume,
 * mute and host Activity.
 */
package app.core.runtime;

import android.app.Activity;

import androidx.lifecycle.LiveData;

public interface PlayerState {
    LiveData<Integer> getStateLiveData();
    int getDuration();
    int getPosition();
    long getBufferedTime();
    int getVolume();
    boolean isMuted();
    Activity getActivity();
}
