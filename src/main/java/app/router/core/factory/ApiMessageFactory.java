package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.core.feature.main.home.service.ApiMessage;

public class ApiMessageFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new ApiMessage();
    }
}
