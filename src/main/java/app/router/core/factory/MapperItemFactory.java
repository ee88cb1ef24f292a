package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.binding.mapper3.AppNamedItemService;

public class MapperItemFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new AppNamedItemService();
    }
}
