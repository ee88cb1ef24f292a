/*
 * Supplies an AppSession by asking the Application provider for its current Application and
 * passing it to the module's createWrapper. A null result fails with NullPointerException.
 */
package app.di;

import android.app.Application;

import java.util.Objects;

import javax.inject.Provider;

import app.glide.AppSession;

public final class AppStatusFactory implements Provider<AppSession> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppStatusFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppSession get() {
    // The Application is fetched again on every get(); any caching is up to the provider passed
    // in, which AppComponentImpl wraps in DoubleCheck.
    return provideAppStatus(module, applicationProvider.get());
  }

  public static AppStatusFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppStatusFactory(module, applicationProvider);
  }

  public static AppSession provideAppStatus(AppModule instance, Application application) {
    return Objects.requireNonNull(instance.createWrapper(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
