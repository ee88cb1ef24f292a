/*
 * Maps an attempt number to a delay as a long. Its Companion holds one shared NoDelay policy,
 * created in the static initializer, which returns zero for every attempt.
 */
package app.launcher.proxy;

import kotlin.jvm.JvmStatic;

public interface DelayPolicy {
   long delayFor(int attempt);

   final class Companion {
      public static final Companion INSTANCE;
      private static final DelayPolicy noDelayPolicy;

      /**
       * Returns the same NoDelay instance on every call.
       */
      public final DelayPolicy getInstance() {
         return noDelayPolicy;
      }

      @JvmStatic
      public static void reset() {
      }

      private Companion() {
      }

      static {
         INSTANCE = new Companion();
         noDelayPolicy = new DelayPolicy.Companion.NoDelay();
      }

      public static final class NoDelay implements DelayPolicy {
         public NoDelay() {
         }

         @Override
         public long delayFor(int attempt) {
            return 0L;
         }
      }
   }

   DelayPolicy.Companion Companion = DelayPolicy.Companion.INSTANCE;

}
