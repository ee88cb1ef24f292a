package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.binding.main2.MenuItemPrimary;

public class MenuItemPrimaryFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new MenuItemPrimary();
    }
}
