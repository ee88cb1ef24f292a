package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.analytics.dispatch.ServiceInitializer;

public class ServiceInitializerFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new ServiceInitializer();
    }
}
