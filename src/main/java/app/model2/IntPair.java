/*
 * Immutable pair of ints with equality over both fields and a hash that agrees with it. Copy
 * helpers build new instances instead of mutating. getFirst and getFirstValue return the same
 * field, as do getSecond and getSecondValue.
 */
package app.model2;

import app.common.utils.StringBuilderUtils;
import com.q.bdo.StringDecoder;

public final class IntPair {
    private final int first;
    private final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public final int getFirst() {
        return this.first;
    }

    public final int getSecond() {
        return this.second;
    }

    /**
     * Bit 0 of mask keeps the existing first and bit 1 keeps the existing second, ignoring the
     * passed values. For example, mask 2 on (3,4) with first 9 yields (9,4).
     */
    public static IntPair copyDefault(IntPair intPair, int first, int second, int mask, Object unused) {
        if ((mask & 1) != 0) {
            first = intPair.first;
        }
        if ((mask & 2) != 0) {
            second = intPair.second;
        }
        return intPair.copy(first, second);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntPair)) {
            return false;
        }
        IntPair intPair = (IntPair) obj;
        if (this.first != intPair.first) {
            return false;
        }
        return this.second == intPair.second;
    }

    /**
     * Consistent with equals: (1,2) hashes to 33, and equal pairs share a hash. Distinct pairs can
     * still collide, such as (0,33) with (1,2).
     */
    public int hashCode() {
        return (this.first * 31) + this.second;
    }

    public final int getSecondValue() {
        return this.second;
    }

    public final int getFirstValue() {
        return this.first;
    }

    public final IntPair copy(int first, int second) {
        return new IntPair(first, second);
    }

    public String toString() {
        // Appends first and a decoded separator, then passes the builder, second and ')' to
        // appendIntChar to finish the text.
        StringBuilder sbAppend = new StringBuilder().append(StringDecoder.decode(new byte[0], 10)).append(this.first).append(StringDecoder.decode(new byte[0], 235));
        int value = this.second;
        return StringBuilderUtils.StringHelper.appendIntChar(sbAppend, value, ')');
    }
}
