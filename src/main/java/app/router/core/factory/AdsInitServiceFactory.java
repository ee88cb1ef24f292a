package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.ads.core.init.AdsInitService;

public class AdsInitServiceFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new AdsInitService();
    }
}
