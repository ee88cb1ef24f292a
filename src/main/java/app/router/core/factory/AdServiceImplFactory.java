package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.service.ad.AdServiceImpl;

public class AdServiceImplFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new AdServiceImpl();
    }
}
