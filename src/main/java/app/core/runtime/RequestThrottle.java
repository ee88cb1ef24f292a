/*
 * Counts hits and remembers the time of the last one, persisting both in the shared PrefsStore
 * under two keys so the values outlive this object. recordHit reads the current pair through
 * loadState, always stores count plus one, then refreshes the stored time only when it is unset or
 * still within three seconds of now. ThrottleState is an immutable snapshot of the pair, and its
 * isRecent applies the same three-second test that recordHit uses.
 */
package app.core.runtime;

import app.cache.PrefsStore;
import app.base.common.text.decoder.StringDecoder;
import app.util2.StringHelper;
import com.q.bdo.StringDecoder2;

public final class RequestThrottle {
    public static final RequestThrottle INSTANCE = new RequestThrottle();

    /**
     * Resolved once at class load; recordHit and loadState must use these same two keys or writes
     * and reads would not meet.
     */
    private static final String countKey = StringDecoder.INSTANCE.throttleCountKey();
    private static final String timeKey = StringDecoder.INSTANCE.throttleTimeKey();

    private RequestThrottle() {
    }

    /**
     * Example: stored time 10000 and now 11500 gives a difference of 1500, so the time becomes
     * 11500; with now 20000 the difference is 10000 and the method returns early, keeping 10000
     * while the count still rises.
     */
    public final void recordHit() {
        ThrottleState state = loadState();
        // Written before the window test, so the count grows on every call, including ones that
        // return at the next branch.
        PrefsStore.INSTANCE.putInt(countKey, state.getCount() + 1);
        // A stored time that is set and lies outside the 3 s window is left unchanged.
        if (state.getTimestamp() >= 3000L && Math.abs(System.currentTimeMillis() - state.getTimestamp()) >= 3000L) {
            return;
        }
        // Reached when the stored time is below 3000 (0 when never set) or within the window.
        PrefsStore.INSTANCE.putLong(timeKey, System.currentTimeMillis());
    }

    public final ThrottleState loadState() {
        // Absent keys default to 0, so a fresh store gives count 0 and time 0, which isEmpty
        // reports as true and isRecent as true.
        int count = PrefsStore.INSTANCE.getInt(countKey, 0);
        long timestamp = PrefsStore.INSTANCE.getLong(timeKey, 0L);
        return new ThrottleState(count, timestamp);
    }

    public static final class ThrottleState {
        private final int count;
        private final long lastSeenMillis;

        public ThrottleState(int count, long lastSeenMillis) {
            this.count = count;
            this.lastSeenMillis = lastSeenMillis;
        }

        public final int getCount() { return count; }

        public final long getTimestamp() { return lastSeenMillis; }

        /**
         * True from two recorded hits upward.
         */
        public final boolean hasMultiple() { return count > 1; }

        public final boolean isRecent() {
            // The exact negation of recordHit's early-return test, so this is true precisely when
            // the next recordHit would refresh the stored time.
            return lastSeenMillis < 3000L || Math.abs(System.currentTimeMillis() - lastSeenMillis) < 3000L;
        }

        /**
         * Uses <= so a negative stored count also counts as empty.
         */
        public final boolean isEmpty() { return count <= 0; }

        public final int getCountRaw() { return count; }

        public final long getLastSeenMillis() { return lastSeenMillis; }

        @Override
        public String toString() {
            return StringHelper.appendAndBuild(new StringBuilder()
                    .append(StringDecoder2.decode(new byte[]{}, 208)).append(count)
                    .append(StringDecoder2.decode(new byte[]{}, 111)), lastSeenMillis, ')');
        }

        public final ThrottleState copy(int count, long lastSeenMillis) { return new ThrottleState(count, lastSeenMillis); }

        /**
         * Bit 1 of mask keeps this snapshot's count and bit 2 keeps its time; mask 3 returns an
         * equal copy whatever values are passed, mask 0 uses both arguments.
         */
        public static ThrottleState copy$default(ThrottleState throttleState, int count, long lastSeenMillis, int mask, Object obj) {
            int finalCount = (mask & 1) != 0 ? throttleState.count : count;
            long finalLastSeen = (mask & 2) != 0 ? throttleState.lastSeenMillis : lastSeenMillis;
            return throttleState.copy(finalCount, finalLastSeen);
        }

        @Override
        public int hashCode() { return Integer.hashCode(count) * 31 + Long.hashCode(lastSeenMillis); }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof ThrottleState)) return false;
            ThrottleState other = (ThrottleState) obj;
            if (count != other.count) return false;
            return lastSeenMillis == other.lastSeenMillis;
        }
    }
}
