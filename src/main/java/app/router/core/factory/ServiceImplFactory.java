package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.service.impl.ServiceImpl;

public class ServiceImplFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new ServiceImpl();
    }
}
