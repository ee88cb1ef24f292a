/*
 * Callback contract that receives the Application instance in onAppCreate.
 */
package app.router.init;

import android.app.Application;

public interface AppInitializer {

    void onAppCreate(final Application application);
}
