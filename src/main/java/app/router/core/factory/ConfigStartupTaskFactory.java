package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.startup.init.config.ConfigStartupTask;

public class ConfigStartupTaskFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new ConfigStartupTask();
    }
}
