package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import api.retrofit.NetworkRunner;

public class NetworkRunnerFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new NetworkRunner();
    }
}
