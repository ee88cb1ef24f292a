package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.service.cache.CacheServiceImpl;

public class CacheServiceImplFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new CacheServiceImpl();
    }
}
