/*
 * Connects the push module to the module contract: init does nothing, and afterInit starts
 * WallpaperMonitor.
 */
package app.push.common.init;

import android.content.Context;

import app.binding.generated.mapper.module.ModuleContract;

public final class ModuleInitializer implements ModuleContract {

    @Override
    public void init(Context context) {
    }


    @Override
    public void afterInit() {
        WallpaperMonitor.INSTANCE.init();
    }
}
