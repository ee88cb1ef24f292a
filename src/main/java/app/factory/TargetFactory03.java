/*
 * Supplies a new HomeFragment on each newInstance call and ignores the Context argument.
 */
package app.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.bigfont.home.HomeFragment;

public class TargetFactory03 implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new HomeFragment();
    }
}
