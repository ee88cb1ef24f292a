/*
 * Supplies a fresh StateServiceImpl on each newInstance call and ignores the Context argument.
 */
package app.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.service.state.StateServiceImpl;

public class TargetFactory01 implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new StateServiceImpl();
    }
}
