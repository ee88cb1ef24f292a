/*
 * Holds a flat set of mutable int and long values for one tracked item, read and written through
 * plain accessors that perform no checks. Two derived getters each add four int fields into a
 * combined level and a combined priority, recomputed on every call rather than stored. toString
 * renders a fixed subset of the fields in a set order, each behind a label produced at runtime by
 * a decoder call, and ends with the code field and a closing bracket.
 */
package app.delay.scheduler.model;

import com.q.strings.StringDecoder;

import app.util.format.builder.StringBuilderUtils;
import app.util2.StringHelper;

public final class Metrics {
    /**
     * There is no constructor or initializer, so every field starts at zero until its setter runs.
     * The setters store values exactly as given, including negative or mutually inconsistent ones.
     * No field is volatile and no accessor is synchronized, so an instance shared across threads
     * needs outside coordination.
     */
    private int priority;
    private int level;
    private int group;
    private int weight;
    private int rank;
    private int size;
    private int lag;
    private int shard;
    private long created;
    private long peak;
    private long bytes;
    private long used;
    private long totalBytes;
    private int phase;
    private long window;
    private int shift;
    private int step;
    private int hot;
    private int tier;
    private long startTime;
    private long score;
    private int mode;
    private int count;
    private long reserved;
    private long ttl;
    private int kind;
    private long misses;
    private long expiry;
    private long offset;
    private long hits;
    private int code;
    private long prefetchBytes;
    private int index;
    private long baseOffset;
    private int generation;
    private long timestamp;
    private int depth;
    private long maxAge;
    private long lastAccess;
    private long lastSeen;
    private long capacity;
    private int flags;
    private int retries;
    private long limit;

    public final int getSize() {
        return this.size;
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setTimestamp(long j) {
        this.timestamp = j;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final long getScore() {
        return this.score;
    }

    public final long getTotalBytes() {
        return this.totalBytes;
    }

    public final void setStartTime(long j) {
        this.startTime = j;
    }

    public final void setLevel(int i) {
        this.level = i;
    }

    public final int getTier() {
        return this.tier;
    }

    public final void setLastSeen(long j) {
        this.lastSeen = j;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final void setLastAccess(long j) {
        this.lastAccess = j;
    }

    public final void setExpiry(long j) {
        this.expiry = j;
    }

    public final void setKind(int i) {
        this.kind = i;
    }

    public final int getGroup() {
        return this.group;
    }

    public final long getReserved() {
        return this.reserved;
    }

    public final int getIndex() {
        return this.index;
    }

    public final long getTtl() {
        return this.ttl;
    }

    public final void setPrefetchBytes(long j) {
        this.prefetchBytes = j;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getShard() {
        return this.shard;
    }

    public final int getDepth() {
        return this.depth;
    }

    public final long getBytes() {
        return this.bytes;
    }

    public final int getRetries() {
        return this.retries;
    }

    public final void setIndex(int i) {
        this.index = i;
    }

    public final long getCreated() {
        return this.created;
    }

    public final void setCode(int i) {
        this.code = i;
    }

    public final int getStep() {
        return this.step;
    }

    public final int getShift() {
        return this.shift;
    }

    public final long getBaseOffset() {
        return this.baseOffset;
    }

    public final void setGroup(int i) {
        this.group = i;
    }

    public final void setDepth(int i) {
        this.depth = i;
    }

    /**
     * Sums depth, size, lag and weight on each call. For example, depth 2, size 3, lag 1 and
     * weight 4 return 10. This is plain int addition, so a total above Integer.MAX_VALUE wraps to
     * a negative number instead of failing.
     */
    public final int getCombinedLevel() {
        return this.depth + this.size + this.lag + this.weight;
    }

    public final void setHot(int i) {
        this.hot = i;
    }

    public final int getGeneration() {
        return this.generation;
    }

    public final long getOffset() {
        return this.offset;
    }

    public final void setPriority(int i) {
        this.priority = i;
    }

    public final long getPeak() {
        return this.peak;
    }

    public final long getMaxAge() {
        return this.maxAge;
    }

    public final long getCapacity() {
        return this.capacity;
    }

    public final long getUsed() {
        return this.used;
    }

    public final void setLimit(long j) {
        this.limit = j;
    }

    public final void setTotalBytes(long j) {
        this.totalBytes = j;
    }

    public final long getLastAccess() {
        return this.lastAccess;
    }

    public final void setCapacity(long j) {
        this.capacity = j;
    }

    public final long getLimit() {
        return this.limit;
    }

    public final void setReserved(long j) {
        this.reserved = j;
    }

    public final void setMode(int i) {
        this.mode = i;
    }

    public final long getMisses() {
        return this.misses;
    }

    public final void setShift(int i) {
        this.shift = i;
    }

    /**
     * Uses the same pattern over generation, priority, tier and shard. For example, generation 1,
     * priority 5, tier 2 and shard 0 give 8. getPriority returns the priority field alone, so the
     * two results differ whenever any of the other three fields is non-zero.
     */
    public final int getCombinedPriority() {
        return this.generation + this.priority + this.tier + this.shard;
    }

    public final void setBaseOffset(long j) {
        this.baseOffset = j;
    }

    public final void setWindow(long j) {
        this.window = j;
    }

    public final long getExpiry() {
        return this.expiry;
    }

    public final void setRetries(int i) {
        this.retries = i;
    }

    public final void setTier(int i) {
        this.tier = i;
    }

    public final void setScore(long j) {
        this.score = j;
    }

    public final void setSize(int i) {
        this.size = i;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final int getMode() {
        return this.mode;
    }

    public final long getPrefetchBytes() {
        return this.prefetchBytes;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final void setTtl(long j) {
        this.ttl = j;
    }

    public final long getHits() {
        return this.hits;
    }

    public final void setPhase(int i) {
        this.phase = i;
    }

    public final void setFlags(int i) {
        this.flags = i;
    }

    public final void setBytes(long j) {
        this.bytes = j;
    }

    public final long getWindow() {
        return this.window;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getLastSeen() {
        return this.lastSeen;
    }

    public final void setGeneration(int i) {
        this.generation = i;
    }

    public final int getCode() {
        return this.code;
    }

    public final int getHot() {
        return this.hot;
    }

    public final void setLag(int i) {
        this.lag = i;
    }

    public final void setRank(int i) {
        this.rank = i;
    }

    public final int getRank() {
        return this.rank;
    }

    public final void setMaxAge(long j) {
        this.maxAge = j;
    }

    public final int getPhase() {
        return this.phase;
    }

    public final int getKind() {
        return this.kind;
    }

    public final void setWeight(int i) {
        this.weight = i;
    }

    public final void setHits(long j) {
        this.hits = j;
    }

    public final void setPeak(long j) {
        this.peak = j;
    }

    public final void setCount(int i) {
        this.count = i;
    }

    public final void setUsed(long j) {
        this.used = j;
    }

    public final void setShard(int i) {
        this.shard = i;
    }

    public final void setOffset(long j) {
        this.offset = j;
    }

    public final int getLag() {
        return this.lag;
    }

    public final void setMisses(long j) {
        this.misses = j;
    }

    public final void setCreated(long j) {
        this.created = j;
    }

    /**
     * A new StringBuilder is made on each call, so printing does not change the object and
     * separate calls share no buffer.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each label comes from a decode call that takes an empty byte array and a number, drawn
        // from two decoder classes, so the wording depends on those decoders. This line fixes only
        // the order of the values: capacity, used, maxAge, created, limit, expiry, startTime,
        // score, hot, flags, retries, kind.
        sb.append(StringDecoder.decode(new byte[0], 152)).append(this.capacity).append(StringDecoder.decode(new byte[0], 69)).append(this.used).append(StringHelper.decode(new byte[0], 58)).append(this.maxAge).append(StringDecoder.decode(new byte[0], 209)).append(this.created).append(StringHelper.decode(new byte[0], 29)).append(this.limit).append(StringHelper.decode(new byte[0], 5)).append(this.expiry).append(StringHelper.decode(new byte[0], 156)).append(this.startTime).append(StringHelper.decode(new byte[0], 160)).append(this.score).append(StringHelper.decode(new byte[0], 189)).append(this.hot).append(StringDecoder.decode(new byte[0], 57)).append(this.flags).append(StringDecoder.decode(new byte[0], 41)).append(this.retries).append(StringHelper.decode(new byte[0], 72)).append(this.kind).append(StringDecoder.decode(new byte[0], 193));
        // The code field goes last, together with a closing bracket character, through
        // StringBuilderUtils.appendAndBuild, and the string it returns becomes the result. Fields
        // such as size, level, timestamp and hits never appear in this output.
        return StringBuilderUtils.appendAndBuild(sb, this.code, ']');
    }
}
