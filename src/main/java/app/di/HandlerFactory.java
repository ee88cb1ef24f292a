/*
 * Exposes the module's getMainHandler() as a Provider of Handler. It repeats the call on every
 * get() and throws NullPointerException when the module returns null.
 */
package app.di;

import android.os.Handler;

import java.util.Objects;

import javax.inject.Provider;

public final class HandlerFactory implements Provider<Handler> {
  private final AppModule module;

  public HandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideHandler(module);
  }

  public static HandlerFactory create(AppModule module) {
    return new HandlerFactory(module);
  }

  public static Handler provideHandler(AppModule instance) {
    return Objects.requireNonNull(instance.getMainHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
