package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.dispatch3.DeferredInitTask;

public class DeferredInitTaskFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new DeferredInitTask();
    }
}
