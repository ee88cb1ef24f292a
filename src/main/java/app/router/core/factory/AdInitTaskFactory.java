package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.startup.init.ads.AdInitTask;

public class AdInitTaskFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new AdInitTask();
    }
}
