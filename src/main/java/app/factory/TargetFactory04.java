/*
 * Supplies a fresh AppInfoService on each newInstance call and ignores the Context argument.
 */
package app.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.privacy.service.AppInfoService;

public class TargetFactory04 implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new AppInfoService();
    }
}
