/*
 * Immutable value wrapping a single boolean, with equality, hashing and copying done in the manner
 * of a data class. Two Flags are equal exactly when their enabled values match, and copy always
 * returns a fresh instance rather than changing this one. copy$default chooses between the
 * existing value and a supplied one using a bitmask, then delegates to copy.
 */
package flag;

import app.util2.StringHelper;
import com.q.bdo.StringDecoder;

public final class Flag {

    private final boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    // Uses the current value unless bit 0 of the mask is clear.
    public static Flag copy$default(Flag flag, boolean enabled, int mask, Object unused) {
        // For example, on a Flag holding true, calling with enabled=false and mask 1 returns a new
        // true Flag, while mask 0 returns a false Flag.
        return flag.copy((mask & 1) != 0 ? flag.enabled : enabled);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Flag)) {
            return false;
        }
        Flag flag = (Flag) other;
        return this.enabled == flag.enabled;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so Flags that equals treats as equal always share a hash
        // code.
        return this.enabled ? 1 : 0;
    }

    public final Flag copy(boolean enabled) {
        return new Flag(enabled);
    }

    public final boolean component1() {
        return this.enabled;
    }

    @Override
    public String toString() {
        return StringHelper.appendBoolAndChar(new StringBuilder()
                .append(StringDecoder.decode(new byte[]{100, 1, 100, 8, 105, 57, 110, -77, -10, -12, -78, 3, 37, 0,
                22, -24, 14, -17, 112}, 3)), enabled, ')');
    }

}
