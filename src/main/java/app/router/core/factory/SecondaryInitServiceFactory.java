package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import ads.interrupt.SecondaryInitService;

public class SecondaryInitServiceFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new SecondaryInitService();
    }
}
