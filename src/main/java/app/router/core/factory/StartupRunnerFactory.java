package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.service.startup.StartupRunner;

public class StartupRunnerFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new StartupRunner();
    }
}
