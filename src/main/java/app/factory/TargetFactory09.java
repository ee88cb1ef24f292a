/*
 * Supplies a fresh PageRepository on each newInstance call and ignores the Context argument.
 */
package app.factory;

import android.content.Context;

import app.nav.core.InstanceProvider;
import app.pager.model.PageRepository;

public class TargetFactory09 implements InstanceProvider {
    @Override
    public Object newInstance(Context object) {
        return new PageRepository();
    }
}
