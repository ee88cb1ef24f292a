/*
 * Turns a request into an Option that says whether a usage limit has been reached. apply builds
 * three limits and reads a usage snapshot from the UsageTracker singleton. It picks three counters
 * from that snapshot according to a decoded key and compares each counter with its limit in order.
 * The first counter at or above a positive limit yields an enabled Option with code 500021;
 * otherwise the disabled Option is returned, and both outcomes are logged.
 */
package app.handler.limit;

import app.log.TaggedLogger;
import app.delay.scheduler.model.Metrics;
import app.delay.scheduler.model.UsageTracker;
import app.init.function.Option;
import app.init.function.Transformer;
import app.sdk.core.logging.LogTags;
import app.http.params.RequestBuilder;
import app.util.builder.common.StringBuilderUtils;
import app.util.text.decode.impl.TextDecoder;
import com.q.bdo.StringDecoder;

public final class LimitChecker implements Transformer<RequestBuilder, Option> {
    public final TaggedLogger getLogger() {
        return LogTags.Companion.forTag(TextDecoder.decode(new byte[] {}, 29));
    }

    @Override
    public Option apply(RequestBuilder item) {
        // A null request returns the disabled Option before any logging or usage read.
        if (item == null) return Option.factory.getDisabled();
        Limits limits = new Limits(100, 100, 100);
        TaggedLogger.log(this.getLogger(), StringDecoder.decode(new byte[] {}, 128), TextDecoder.decode(new byte[] {}, 72) + limits);
        // A limit of zero or below counts as unset; if no limit is positive, nothing is checked.
        if (!limits.hasAny()) return Option.factory.getDisabled();

        // Usage starts at zero, so a key that matches no case leaves every counter below any
        // positive limit, giving the disabled result.
        Limits usage = new Limits(0, 0, 0);

        String key = StringDecoder.decode(new byte[] {}, 173);
        Metrics metrics = UsageTracker.COMPANION.getInstance().snapshot(true);
        // Pick the usage counters that match the configured key.
        switch (key.hashCode()) {
            // Each case confirms the match with equals after the hash matches, since different
            // strings can share a hash code; there is no default case, so usage stays at zero for
            // an unmatched key.
            case -985760068:
                if (key.equals(StringDecoder.decode(new byte[] {}, 142))) {
                    usage = new Limits(metrics.getMode(), metrics.getTier(), metrics.getPhase());
                }
                break;
            case -895866265:
                if (key.equals(TextDecoder.decode(new byte[] {}, 135))) {
                    usage = new Limits(metrics.getShift(), metrics.getStep(), metrics.getLevel());
                }
                break;
            case 108417:
                if (key.equals(TextDecoder.decode(new byte[] {}, 91))) {
                    usage = new Limits(metrics.getRank(), metrics.getPriority(), metrics.getGroup());
                }
                break;
            case 112202875:
                if (key.equals(StringDecoder.decode(new byte[] {}, 18))) {
                    usage = new Limits(metrics.getCount(), metrics.getGeneration(), metrics.getIndex());
                }
        }

        Option result;
        // Slots are checked first, second, third, and the first one reached wins. For example,
        // limits (100, 100, 100) with usage (40, 100, 120) skip the first slot, match the second
        // since 100 >= 100, and never look at the third.
        if (limits.getFirst() > 0 && usage.getFirst() >= limits.getFirst()) {
            result = new Option(true, 500021, TextDecoder.decode(new byte[] {}, 159) + usage.getFirst() + StringDecoder.decode(new byte[] {}, 191) + limits.getFirst(), null);
        } else if (limits.getSecond() > 0 && usage.getSecond() >= limits.getSecond()) {
            result = new Option(true, 500021, StringDecoder.decode(new byte[] {}, 166) + usage.getSecond() + StringDecoder.decode(new byte[] {}, 147) + limits.getSecond(), null);
        } else if (limits.getThird() > 0 && usage.getThird() >= limits.getThird()) {
            result = new Option(true, 500021, TextDecoder.decode(new byte[] {}, 37) + usage.getThird() + TextDecoder.decode(new byte[] {}, 245) + limits.getThird(), null);
        } else {
            result = Option.factory.getDisabled();
        }

        // The enabled log line includes limits, usage and the Option label; the disabled one holds
        // only limits and usage.
        if (result.getEnabled()) {
            TaggedLogger.log(this.getLogger(), TextDecoder.decode(new byte[] {}, 203), StringDecoder.decode(new byte[] {}, 245) + limits + StringDecoder.decode(new byte[] {}, 49) + usage + StringDecoder.decode(new byte[] {}, 81) + result.getLabel() + ']');
        } else {
            TaggedLogger.log(this.getLogger(), StringDecoder.decode(new byte[] {}, 54), TextDecoder.decode(new byte[] {}, 248) + limits + StringDecoder.decode(new byte[] {}, 160) + usage);
        }

        return result;
    }

    /**
     * Immutable triple used both for configured limits and for measured usage, matched slot by
     * slot.
     */
    public static final class Limits {
        private final int first;
        private final int second;
        private final int third;

        public final int getFirst() {
            return this.first;
        }

        public final int getSecond() {
            return this.second;
        }

        public final int getThird() {
            return this.third;
        }

        public Limits(int first, int second, int third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }

        public final boolean hasAny() {
            return this.first > 0 || this.second > 0 || this.third > 0;
        }

        @Override
        public String toString() {
            StringBuilder builder = (new StringBuilder()).append(TextDecoder.decode(new byte[] {}, 36)).append(this.first).append(TextDecoder.decode(new byte[] {}, 165)).append(this.second).append(StringDecoder.decode(new byte[] {}, 7));
            return StringBuilderUtils.appendAndBuild(builder, this.third, ')');
        }
    }
}
