/*
 * Contract exposing consent as a flag plus a current or observable Point2 state.
 */
package app.binding.nav.data;

import androidx.lifecycle.LiveData;

public interface ConsentState {
    boolean isGranted();

    LiveData<Point2> getStateLiveData();

    Point2 getState();
}
