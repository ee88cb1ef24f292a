/*
 * Supplies a fresh MenuItemSecondary on each newInstance call and ignores the Context argument.
 */
package app.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.binding.main2.MenuItemSecondary;

public class TargetFactory02 implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new MenuItemSecondary();
    }
}
