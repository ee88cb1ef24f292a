/*
 * Used once per navigation: PendingRequest.navigate builds it for the route it found and passes it
 * to DispatchTask. dispatch branches on the spec's kind, and reflection or cast failures end up as
 * the result's message instead of reaching the caller.
 */
package app.activityresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Constructor;

import app.nav.core.RouteSpec;

/**
 * Opens the page of a route spec by its kind (the spec's type: 1 activity, 2 fragment, 3 view,
 * 4 handler): starts the activity with the request's extras, or makes the fragment (with the
 * extras as arguments) or the view and puts it in the result.
 */
public final class TargetDispatcher implements ResultDispatcher {
    private static final int ACTIVITY = 1;
    private static final int FRAGMENT = 2;
    private static final int VIEW = 3;
    private static final int HANDLER = 4;

    private final RouteSpec spec;

    public TargetDispatcher(RouteSpec spec) {
        this.spec = spec;
    }

    @Override
    public void dispatch(@NonNull PendingRequest request, @NonNull ActivityResultData resultData) {
        Context context = request.context;
        try {
            switch (spec.requestCode) {
                case ACTIVITY: {
                    Intent intent = new Intent(context, spec.targetClass).putExtras(request.extras);
                    // Starting an activity from a non-Activity context, such as the application,
                    // needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent.addFlags(spec.flags);
                    context.startActivity(intent);
                    break;
                }
                case FRAGMENT: {
                    Fragment fragment = (Fragment) make(context);
                    fragment.setArguments(request.extras);
                    resultData.result = fragment;
                    break;
                }
                case VIEW:
                    resultData.result = spec.targetClass.getConstructor(Context.class).newInstance(context);
                    break;
                case HANDLER:
                    ((ResultDispatcher) make(context)).dispatch(request, resultData);
                    break;
                default:
                    resultData.message = String.valueOf(spec.requestCode);
            }
        } catch (ReflectiveOperationException | ClassCastException e) {
            // Exceptions thrown inside a reflected constructor arrive wrapped as
            // InvocationTargetException, a ReflectiveOperationException, so they are caught here
            // too.
            resultData.message = e.toString();
        }
    }

    private Object make(Context context) throws ReflectiveOperationException {
        // The spec's provider, when set, builds the instance from the context; otherwise the
        // target needs a no-argument constructor, which setAccessible lets be private.
        if (spec.provider != null) {
            return spec.provider.newInstance(context);
        }
        Constructor<?> constructor = spec.targetClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
