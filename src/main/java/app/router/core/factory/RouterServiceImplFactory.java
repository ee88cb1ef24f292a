package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.router.service.RouterServiceImpl;

public class RouterServiceImplFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new RouterServiceImpl();
    }
}
