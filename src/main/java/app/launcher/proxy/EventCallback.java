/*
 * Listener type that receives a String and an Integer through RxJava's BiConsumer.accept, which
 * may throw. It carries shared int codes and string constants, each string computed once at class
 * initialization by a decode call.
 */
package app.launcher.proxy;

import app.util.codec.string.base.StringCodec;
import com.guard.strings.StringDecoder;

import io.reactivex.rxjava3.functions.BiConsumer;

public interface EventCallback extends BiConsumer<String, Integer> {
   /**
    * Same values, 1 and 2, as Constants.TYPE_SHOWN and TYPE_HIDDEN.
    */
   int STATE_SHOWN = 1;
   int STATE_HIDDEN = 2;

   String EVENT_A = StringCodec.decode(new byte[]{}, 93);
   String EVENT_B = StringDecoder.decode(new byte[]{}, 98);
   String EVENT_C = StringDecoder.decode(new byte[]{}, 196);
   String EVENT_D = StringDecoder.decode(new byte[]{}, 102);

   final class Constants {
      private Constants() {
      }

      public static final Constants DEFAULT = new Constants();

      public static final int TYPE_SHOWN = 1;
      public static final int TYPE_HIDDEN = 2;

      public static final String KEY_A = StringDecoder.decode(new byte[]{}, 205);
      public static final String KEY_B = StringDecoder.decode(new byte[]{}, 182);
      public static final String KEY_C = StringCodec.decode(new byte[]{}, 53);
      public static final String KEY_D = StringCodec.decode(new byte[]{}, 132);
   }

   /**
    * Refers to the single Constants instance; its private constructor keeps other code from
    * creating more.
    */
   Constants DEFAULT_CONSTANTS = Constants.DEFAULT;
}
