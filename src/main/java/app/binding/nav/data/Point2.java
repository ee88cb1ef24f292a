/*
 * Mutable integer pair with value equality, where a bitmask constructor lets a caller default
 * either coordinate to zero.
 */
package app.binding.nav.data;

import com.guard.strings.StringDecoder;

import app.util.strings.codec.runtime.StringCodec;
import app.util.text.builder.ext.StringBuilderUtils;

public final class Point2 {
    public int x;
    public int y;

    // mask 中置位的参数使用默认值 0
    public Point2(int x, int y, int mask) {
        // Bit 1 of mask forces x to 0 and bit 2 forces y to 0, so Point2(5, 7, 2) yields x 5, y 0.
        int resolvedX = (mask & 1) != 0 ? 0 : x;
        int resolvedY = (mask & 2) != 0 ? 0 : y;
        this.x = resolvedX;
        this.y = resolvedY;
    }

    public Point2() {
        // Mask 3 sets both bits, so both coordinates become 0 whatever is passed.
        this(0, 0, 3);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Point2)) {
            return false;
        }
        Point2 other = (Point2) o;
        if (x != other.x) {
            return false;
        }
        return y == other.y;
    }

    @Override
    public int hashCode() {
        // Both fields feed the hash, matching equals; for example x 1, y 2 hashes to 33.
        return x * 31 + y;
    }

    @Override
    public String toString() {
        // The trailing arguments append y and then a closing parenthesis to the built prefix.
        return StringBuilderUtils.appendAndBuild(new StringBuilder()
                .append(StringCodec.decode(new byte[]{}, 61)).append(x)
                .append(StringDecoder.decode(new byte[]{}, 76)), y, ')');
    }
}
