/*
 * Supplies a new StartupTaskA on each newInstance call and ignores the Context argument.
 */
package app.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.router.impl.StartupTaskA;

public class TargetFactory07 implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new StartupTaskA();
    }
}
