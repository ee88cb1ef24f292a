package app.service.state;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.nav.data.Point2;
import kotlin.jvm.functions.Function1;

/** Maps each consent change to the consent state the service reads then. */
final class LiveDataMapper implements Function1<Boolean, LiveData<Point2>> {
    private final StateServiceImpl service;

    LiveDataMapper(StateServiceImpl service) {
        this.service = service;
    }

    @Override
    public LiveData<Point2> invoke(Boolean granted) {
        return new MutableLiveData<>(service.getState());
    }
}
