package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import ad.interstitial.ConfigInitTask;

public class ConfigInitTaskFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new ConfigInitTask();
    }
}
