package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.startup.init.service.AppInitializer;

public class AppInitializerFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new AppInitializer();
    }
}
