/*
 * Adapts the module's getApplication() to a Provider: every get() calls the module anew, and a
 * null result raises NullPointerException with a fixed message instead of being returned.
 */
package app.di;

import android.app.Application;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationFactory implements Provider<Application> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }

  public static Application provideApplication(AppModule instance) {
    return Objects.requireNonNull(instance.getApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
