package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.privacy.holder.LazyServiceHolder;

public class LazyServiceHolderFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new LazyServiceHolder();
    }
}
