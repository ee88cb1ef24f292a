package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.ui.copywriting.PageServiceImpl;

public class PageServiceImplFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new PageServiceImpl();
    }
}
