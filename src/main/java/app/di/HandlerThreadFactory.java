/*
 * Provides the HandlerThread from the module's getWorkerThread(). It neither starts nor inspects
 * the thread; it only rejects a null result with NullPointerException, and it calls the module
 * again on each get().
 */
package app.di;

import android.os.HandlerThread;

import java.util.Objects;

import javax.inject.Provider;

public final class HandlerThreadFactory implements Provider<HandlerThread> {
  private final AppModule module;

  public HandlerThreadFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HandlerThread get() {
    return provideHandlerThread(module);
  }

  public static HandlerThreadFactory create(AppModule module) {
    return new HandlerThreadFactory(module);
  }

  public static HandlerThread provideHandlerThread(AppModule instance) {
    return Objects.requireNonNull(instance.getWorkerThread(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
