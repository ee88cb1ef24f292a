package app.service.state;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.didi.drouter.annotation.Service;

import app.binding.nav.data.ConsentState;
import app.binding.nav.data.Point2;
import app.core.session.SessionManager;
import app.launcher.splash.ProcessStateChecker;

@Service(
    function = ConsentState.class,
    cache = 2
)
public final class StateServiceImpl implements ConsentState {

    @Override
    public boolean isGranted() {
        return ProcessStateChecker.INSTANCE.isSystemProcess();
    }

    @Override
    public LiveData<Point2> getStateLiveData() {
        return Transformations.switchMap(SessionManager.INSTANCE.getState(), new LiveDataMapper(this));
    }

    @Override
    public Point2 getState() {
        Boolean it = SessionManager.INSTANCE.getState().getValue();
        Point2 result = null;
        if (it != null) {
            Point2 ts = new Point2(0, 0, 3); ts.point = ((it) ? 1 : 0);
            result = ts;
        }
        return result;
    }

}
