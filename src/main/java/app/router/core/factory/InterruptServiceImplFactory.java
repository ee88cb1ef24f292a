package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import ads.interrupt.InterruptServiceImpl;

public class InterruptServiceImplFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new InterruptServiceImpl();
    }
}
