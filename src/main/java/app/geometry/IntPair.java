/*
 * Immutable pair of ints with value equality: equals and hashCode both use the two fields,
 * copy$default builds a new pair taking each field from the source or the arguments by mask, and
 * toString joins decoded text with the two values.
 */
package app.geometry;

import app.codec.TextDecoder;
import app.util2.StringHelper;
import com.q.bdo.StringDecoder;

public final class IntPair {
    private final int first;
    private final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    // Bits 1 and 2 of the mask keep this pair's first and second values.
    public static IntPair copy$default(IntPair source, int first, int second, int mask, Object marker) {
        // Mask 1 with source (4,7) and arguments (9,9) gives (4,9); mask 3 gives (4,7) whatever
        // the arguments.
        if ((mask & 1) != 0) {
            first = source.first;
        }

        if ((mask & 2) != 0) {
            second = source.second;
        }

        return source.create(first, second);
    }

    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise the other object must be an IntPair with
        // both fields matching.
        if (this != other) {
            if (!(other instanceof IntPair)) {
                return false;
            }

            IntPair pair = (IntPair) other;
            if (this.first != pair.first) {
                return false;
            }

            if (this.second != pair.second) {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        int result = this.first;
        // Pairs equal under equals give the same hash; for (2,5) the result is 2*31+5 = 67.
        return result * 31 + this.second;
    }

    public final int getFirstValue() {
        return this.first;
    }

    public final int getSecondValue() {
        return this.second;
    }

    public final IntPair create(int first, int second) {
        return new IntPair(first, second);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, 126));
        builder.append(this.first);
        builder.append(TextDecoder.decode(new byte[]{}, 119));
        // The second value and ')' go to StringHelper.appendAndBuild, which yields the returned
        // string.
        return StringHelper.appendAndBuild(builder, this.second, ')');
    }

    public final int getFirst() {
        return this.first;
    }

    public final int getSecond() {
        return this.second;
    }
}
