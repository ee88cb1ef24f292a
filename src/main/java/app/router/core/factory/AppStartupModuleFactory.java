package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.databinding3.AppStartupModule;

public class AppStartupModuleFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new AppStartupModule();
    }
}
