package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.init.service.RegistryInitializer;

public class RegistryInitializerFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new RegistryInitializer();
    }
}
