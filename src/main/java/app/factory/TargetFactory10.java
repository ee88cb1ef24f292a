/*
 * Supplies a new StartupTaskB on each newInstance call and ignores the Context argument.
 */
package app.factory;

import android.content.Context;

import app.databinding5.StartupTaskB;
import app.nav.core.InstanceProvider;

public class TargetFactory10 implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new StartupTaskB();
    }
}
