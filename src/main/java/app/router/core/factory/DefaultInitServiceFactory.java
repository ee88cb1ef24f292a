package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.init.service2.DefaultInitService;

public class DefaultInitServiceFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new DefaultInitService();
    }
}
