/*
 * Supplies a fresh AppRouteService on each newInstance call and ignores the Context argument.
 */
package app.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.router.service.impl.AppRouteService;

public class TargetFactory05 implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new AppRouteService();
    }
}
