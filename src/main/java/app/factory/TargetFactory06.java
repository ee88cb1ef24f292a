/*
 * Supplies a fresh PermissionFragment on each newInstance call and ignores the Context argument.
 */
package app.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.bigfont.home.PermissionFragment;

public class TargetFactory06 implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new PermissionFragment();
    }
}
