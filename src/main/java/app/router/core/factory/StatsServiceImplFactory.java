package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.service.stats.StatsServiceImpl;

public class StatsServiceImplFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new StatsServiceImpl();
    }
}
