/*
 * Builds the dependency graph from an AppModule. The builder demands a module, and the
 * implementation wraps one factory per dependency in DoubleCheck, so each getter makes its object
 * on first use and returns that same object afterwards. The factories call into the module, and
 * the session factory also pulls the Application from its sibling cached provider, so the session
 * and getApplication() share one Application instance.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.Gson;

import java.util.Objects;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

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

        /**
         * Throws IllegalStateException when setAppModule was never called, rather than building a
         * graph whose factories hold no module.
         */
        public AppDependencies build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }

            return new AppComponentImpl(appModule);
        }

        public AppComponentBuilder setAppModule(AppModule appModule) {
            // A null module is rejected here with NullPointerException, so build() only has to
            // handle the unset case.
            Objects.requireNonNull(appModule);
            this.appModule = appModule;
            return this;
        }

        private AppComponentBuilder() {
        }
    }

    public final static class AppComponentImpl implements AppDependencies {

        private Provider<Application> applicationProvider;

        private Provider<AppDelegate> settingsProvider;

        private Provider<Context> contextProvider;

        private Provider<HandlerThread> handlerThreadProvider;

        private Provider<Handler> handlerProvider;

        private Provider<AppConfig> appStatusProvider;

        private Provider<Gson> gsonProvider;

        private Provider<AppSession> dataSourceProvider;

        private final AppComponentImpl self = this;

        private AppComponentImpl(AppModule appModuleParam) {
            initialize(appModuleParam);
        }

        /**
         * Nothing is created here; each DoubleCheck only stores its factory and calls it on the
         * first get().
         */
        private void initialize(AppModule appModuleParam) {
            this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(appModuleParam));
            this.settingsProvider = DoubleCheck.provider(PreferencesFactory.create(appModuleParam));
            this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam));
            this.handlerThreadProvider = DoubleCheck.provider(HandlerThreadFactory.create(appModuleParam));
            this.handlerProvider = DoubleCheck.provider(HandlerFactory.create(appModuleParam));
            this.appStatusProvider = DoubleCheck.provider(SettingsFactory.create(appModuleParam));
            this.gsonProvider = DoubleCheck.provider(GsonFactory.create(appModuleParam));
            // Must stay after the applicationProvider assignment: read earlier, the field would
            // still be null and the factory would hold a null provider. Passing the cached wrapper
            // also makes the session reuse the single Application.
            this.dataSourceProvider = DoubleCheck.provider(AppStatusFactory.create(appModuleParam, applicationProvider));
        }

        @Override
        public Application getApplication() {
            return applicationProvider.get();
        }

        @Override
        public AppSession getAppSession() {
            return dataSourceProvider.get();
        }

        /**
         * Does nothing with the delegate; no fields are injected.
         */
        @Override
        public void inject(AppDelegate delegate) {
        }

        /**
         * The value comes from PreferencesFactory, which calls the module's getProvider().
         */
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

        /**
         * The value comes from SettingsFactory, which calls the module's getSecondaryProvider().
         */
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
