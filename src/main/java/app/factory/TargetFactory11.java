/*
 * Supplies a fresh AppInitService on each newInstance call and ignores the Context argument.
 */
package app.factory;

import android.content.Context;

import app.init.service.AppInitService;
import app.nav.core.InstanceProvider;

public class TargetFactory11 implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new AppInitService();
    }
}
