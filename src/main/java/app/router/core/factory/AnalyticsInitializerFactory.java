package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.analytics.dispatch.AnalyticsInitializer;

public class AnalyticsInitializerFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new AnalyticsInitializer();
    }
}
