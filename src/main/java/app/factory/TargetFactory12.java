/*
 * Supplies a new EventInitService on each newInstance call and ignores the Context argument.
 */
package app.factory;

import android.content.Context;

import app.event.EventInitService;
import app.nav.core.InstanceProvider;

public class TargetFactory12 implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new EventInitService();
    }
}
