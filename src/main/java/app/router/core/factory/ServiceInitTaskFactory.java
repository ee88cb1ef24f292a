package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.config2.ServiceInitTask;

public class ServiceInitTaskFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new ServiceInitTask();
    }
}
