package app.binding.generated.mapper.module;

import android.content.Context;

/** A module of the app: set up with the app's context, then told that every module is set up. */
public interface ModuleContract {
    void init(Context context);

    void afterInit();
}
