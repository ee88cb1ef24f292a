package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.init.service2.AdSdkInitializer;

public class AdSdkInitializerFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new AdSdkInitializer();
    }
}
