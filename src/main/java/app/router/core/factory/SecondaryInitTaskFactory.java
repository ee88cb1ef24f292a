package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.attribution.sync.SecondaryInitTask;

public class SecondaryInitTaskFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new SecondaryInitTask();
    }
}
