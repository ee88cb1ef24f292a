package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import callback.TrueResultDispatcher;

public class TrueResultDispatcherFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new TrueResultDispatcher();
    }
}
