package app.router.core.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.binding.mapper.ReminderService;

public class ReminderServiceFactory implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new ReminderService();
    }
}
