/*
 * Immutable width and height pair with value equality: equals and hashCode use both ints, and copy
 * always builds a new instance. copyDefault lets a caller take either field from an existing
 * instance, chosen by a bitmask, while supplying the other.
 */
package app.launcher.proxy;

import com.guard.strings.StringDecoder;

import app.util.codec.string.base.StringCodec;

public final class Dimensions {
   
   private final int width;
   
   private final int height;

   public Dimensions(int width, int height) {
      this.width = width;
      this.height = height;
   }

   public final int getHeight() {
      return this.height;
   }

   public final int getWidth() {
      return this.width;
   }

   /**
    * Bit 1 of mask keeps the source width and bit 2 keeps the source height in place of the passed
    * values. Example: source (10,20), width 5, height 7 and mask 1 give (10,7); mask 3 gives
    * (10,20).
    */
   public static Dimensions copyDefault(Dimensions dimensions, int width, int height, int mask, Object marker) {
      if ((mask & 1) != 0) {
         width = dimensions.width;
      }

      if ((mask & 2) != 0) {
         height = dimensions.height;
      }

      return dimensions.copy(width, height);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Dimensions)) {
         return false;
      } else {
         Dimensions that = (Dimensions)other;
         if (this.width != that.width) {
            return false;
         } else {
            return this.height == that.height;
         }
      }
   }

   @Override
   public int hashCode() {
      // Example: width 2 and height 3 give 2*31+3 = 65, so equal pairs always hash alike.
      return this.width * 31 + this.height;
   }

   public final int getHeightValue() {
      return this.height;
   }

   public final int getWidthValue() {
      return this.width;
   }

   public final Dimensions copy(int width, int height) {
      return new Dimensions(width, height);
   }

   @Override
   public String toString() {
      // Joins the text from the first decode call, the width, the second decode result, the height
      // and a closing parenthesis.
      StringBuilder builder = new StringBuilder();
      builder.append(StringCodec.decode(new byte[]{}, 20));
      builder.append(this.width);
      builder.append(StringDecoder.decode(new byte[]{}, 26));
      builder.append(this.height);
      builder.append(')');
      return builder.toString();
   }
}
