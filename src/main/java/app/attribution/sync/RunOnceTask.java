/*
 * Runs a sync job at most once per instance: the first run call builds a SyncRunner around a new
 * ToggleTaskState and runs it. Any throwable from creating or running it is caught, so nothing
 * reaches the caller.
 */
package app.attribution.sync;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlin.ResultKt;

import app.dispatch3.SyncRunner;

public final class RunOnceTask implements Runnable {
  /**
   * Set to true by the first run call; compareAndSet lets only one of several concurrent callers
   * pass.
   */
  private final AtomicBoolean started = new AtomicBoolean(false);

  @Override
  public void run() {
    // Only the first call does the work
    if (!started.compareAndSet(false, true)) {
      return;
    }
    Object result;
    try {
      final Result.Companion companion = Result.Companion;
      result = SyncRunner.create(new ToggleTaskState());
      final SyncRunner runner = (SyncRunner) result;
      runner.run();
    } catch (final Throwable throwable) {
      final Result.Companion companion = Result.Companion;
      result = ResultKt.createFailure(throwable);
    }
  }
}
