package app.di;

import android.app.Application;

import java.util.Objects;

import app.glide.AppSession;

public final class AppStatusFactory implements o00Oo0o0.oO0O00.oO0O00<AppSession> {
  private final AppModule module;

  private final o00Oo0o0.oO0O00.oO0O00<Application> applicationProvider;

  public AppStatusFactory(AppModule module, o00Oo0o0.oO0O00.oO0O00<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppSession get() {
    return provideAppStatus(module, applicationProvider.get());
  }

  public static AppStatusFactory create(AppModule module,
      o00Oo0o0.oO0O00.oO0O00<Application> applicationProvider) {
    return new AppStatusFactory(module, applicationProvider);
  }

  public static AppSession provideAppStatus(AppModule instance, Application application) {
    return Objects.requireNonNull(instance.createWrapper(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
