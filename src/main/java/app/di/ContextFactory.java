/*
 * Wraps the module's getContext() as a Provider, calling it on each get() and throwing
 * NullPointerException if it yields null; caching happens only in the DoubleCheck around it.
 */
package app.di;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class ContextFactory implements Provider<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(AppModule instance) {
    return Objects.requireNonNull(instance.getContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
