/*
 * Factory contract held in RouteSpec.provider that builds a route's target object from a Context.
 */
package app.nav.core;

import android.content.Context;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface InstanceProvider {

    Object newInstance(Context context);
}
