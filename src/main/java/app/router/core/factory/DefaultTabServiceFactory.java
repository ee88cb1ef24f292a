package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.binding.service.DefaultTabService;

public class DefaultTabServiceFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new DefaultTabService();
    }
}
