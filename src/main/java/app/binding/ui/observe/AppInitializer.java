package app.binding.ui.observe;

import android.app.Application;

public interface AppInitializer {
    /**
     * 使用应用程序实例进行初始化。
     *
     * @param application Android 应用程序的实例。
     */
    void init(Application application);
}
