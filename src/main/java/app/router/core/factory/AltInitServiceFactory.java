package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.init.service.alt.AltInitService;

public class AltInitServiceFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new AltInitService();
    }
}
