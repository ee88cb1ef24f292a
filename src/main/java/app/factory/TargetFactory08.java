/*
 * Supplies a fresh FallbackTabService on each newInstance call and ignores the Context argument.
 */
package app.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.binding.service.FallbackTabService;

public class TargetFactory08 implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new FallbackTabService();
    }
}
