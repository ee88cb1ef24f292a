package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.binding.items.ConfirmDialogService;

public class ConfirmDialogServiceFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new ConfirmDialogService();
    }
}
