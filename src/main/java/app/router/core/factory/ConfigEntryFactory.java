package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.main.timer.config.ConfigEntry;

public class ConfigEntryFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new ConfigEntry();
    }
}
