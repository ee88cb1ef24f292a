package app.factory;

import android.content.Context;

import app.boot.init.router.RouterImpl;
import app.nav.core.InstanceProvider;

public class TargetFactory07 implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new RouterImpl();
    }
}
