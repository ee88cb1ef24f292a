package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import lazyservice.LazyProvider;

public class LazyProviderFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new LazyProvider();
    }
}
