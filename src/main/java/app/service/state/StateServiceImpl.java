/*
 * Exposes policy acceptance from AppRuntime as a ConsentState service, reading the flag directly
 * or as Point2 values.
 */
package app.service.state;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.didi.drouter.annotation.Service;

import app.binding.nav.data.ConsentState;
import app.binding.nav.data.Point2;
import app.core.runtime.AppRuntime;

@Service(
    function = ConsentState.class,
    cache = 2
)
public final class StateServiceImpl implements ConsentState {

    @Override
    public boolean isGranted() {
        return AppRuntime.INSTANCE.isPolicyAccepted();
    }

    @Override
    public LiveData<Point2> getStateLiveData() {
        // switchMap hands each new policy value to LiveDataMapper and follows the LiveData it
        // returns.
        return Transformations.switchMap(AppRuntime.INSTANCE.getPolicyLiveData(), new LiveDataMapper(this));
    }

    @Override
    public Point2 getState() {
        Boolean it = AppRuntime.INSTANCE.getPolicyLiveData().getValue();
        Point2 result = null;
        if (it != null) {
            // x becomes 1 for true and 0 for false; a null policy value makes getState return
            // null.
            Point2 ts = new Point2(0, 0, 3); ts.x = ((it) ? 1 : 0);
            result = ts;
        }
        return result;
    }

}
