/*
 * Declares what the component hands out: the Application, Context, main Handler, worker
 * HandlerThread, Gson, session and config objects, plus an inject hook that takes an AppDelegate.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.Gson;

import app.base.framework.AppConfig;
import app.base.framework.AppDelegate;
import app.glide.AppSession;

public interface AppDependencies {

    public Application getApplication();

    public AppSession getAppSession();

    void inject(AppDelegate delegate);

    public AppDelegate getAppDelegate();

    public Handler getHandler();

    public Context getContext();

    public Gson getGson();

    public AppConfig getAppStatus();

    public HandlerThread getHandlerThread();

}
