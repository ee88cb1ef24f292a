package app.di;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.Gson;

import java.util.Objects;

import app.base.framework.AppConfig;
import app.base.framework.AppDelegate;
import app.glide.AppSession;

public final class AppComponent {

    private AppComponent() {
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    public final static class AppComponentBuilder {
        private AppModule appModule;

        public AppDependencies build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }

            return new AppComponentImpl(appModule);
        }

        public AppComponentBuilder setAppModule(AppModule appModule) {
            Objects.requireNonNull(appModule);
            this.appModule = appModule;
            return this;
        }

        private AppComponentBuilder() {
        }
    }

    public final static class AppComponentImpl implements AppDependencies {

        private o00Oo0o0.oO0O00.oO0O00<Application> applicationProvider;

        private o00Oo0o0.oO0O00.oO0O00<AppDelegate> settingsProvider;

        private o00Oo0o0.oO0O00.oO0O00<Context> contextProvider;

        private o00Oo0o0.oO0O00.oO0O00<HandlerThread> handlerThreadProvider;

        private o00Oo0o0.oO0O00.oO0O00<Handler> handlerProvider;

        private o00Oo0o0.oO0O00.oO0O00<AppConfig> appStatusProvider;

        private o00Oo0o0.oO0O00.oO0O00<Gson> gsonProvider;

        private o00Oo0o0.oO0O00.oO0O00<AppSession> dataSourceProvider;

        private final AppComponentImpl self = this;

        private AppComponentImpl(AppModule appModuleParam) {
            initialize(appModuleParam);
        }

        private void initialize(AppModule appModuleParam) {
            this.applicationProvider = O0O0Oo.oO0O00.oO0O00.oO0O00(ApplicationFactory.create(appModuleParam));
            this.settingsProvider = O0O0Oo.oO0O00.oO0O00.oO0O00(PreferencesFactory.create(appModuleParam));
            this.contextProvider = O0O0Oo.oO0O00.oO0O00.oO0O00(ContextFactory.create(appModuleParam));
            this.handlerThreadProvider = O0O0Oo.oO0O00.oO0O00.oO0O00(HandlerThreadFactory.create(appModuleParam));
            this.handlerProvider = O0O0Oo.oO0O00.oO0O00.oO0O00(HandlerFactory.create(appModuleParam));
            this.appStatusProvider = O0O0Oo.oO0O00.oO0O00.oO0O00(SettingsFactory.create(appModuleParam));
            this.gsonProvider = O0O0Oo.oO0O00.oO0O00.oO0O00(GsonFactory.create(appModuleParam));
            this.dataSourceProvider = O0O0Oo.oO0O00.oO0O00.oO0O00(AppStatusFactory.create(appModuleParam, applicationProvider));
        }

        @Override
        public Application getApplication() {
            return applicationProvider.get();
        }

        @Override
        public AppSession getAppSession() {
            return dataSourceProvider.get();
        }

        @Override
        public void inject(AppDelegate delegate) {
        }

        @Override
        public AppDelegate getAppDelegate() {
            return settingsProvider.get();
        }

        @Override
        public Handler getHandler() {
            return handlerProvider.get();
        }

        @Override
        public Context getContext() {
            return contextProvider.get();
        }

        @Override
        public Gson getGson() {
            return gsonProvider.get();
        }

        @Override
        public AppConfig getAppStatus() {
            return appStatusProvider.get();
        }

        @Override
        public HandlerThread getHandlerThread() {
            return handlerThreadProvider.get();
        }
    }
}
