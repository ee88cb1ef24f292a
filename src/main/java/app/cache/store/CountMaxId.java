/*
 * Holds two integers read from a Room query result's "count" and "max_id" columns. The object
 * cannot be changed after construction, compares by value, and supports copying with either field
 * replaced.
 */
package app.cache.store;

import androidx.room.ColumnInfo;

import com.q.bdo.StringDecoder;

import app.util2.strings.codec.bytes.ByteStringDecoder;
import app.util2.text.builder.StringBuilderUtils;

public final class CountMaxId {

    @ColumnInfo(name = "count")
    private final int count;

    @ColumnInfo(name = "max_id")
    private final int maxId;

    public CountMaxId(int count, int maxId) {
        this.count = count;
        this.maxId = maxId;
    }

    public final int readCount() {
        return this.count;
    }

    public final int readMaxId() {
        return this.maxId;
    }

    /**
     * Bit 0 of i3 keeps the current count and bit 1 keeps the current maxId; for example, mask 2
     * with i = 5 returns copy(5, this.maxId). The obj argument is ignored.
     */
    public static CountMaxId copy$default(CountMaxId countMaxId, int i, int i2, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            i = countMaxId.count;
        }
        if ((i3 & 2) != 0) {
            i2 = countMaxId.maxId;
        }
        return countMaxId.copy(i, i2);
    }

    public final int component1() {
        return this.count;
    }

    public final int component2() {
        return this.maxId;
    }

    public final CountMaxId copy(int count, int maxId) {
        return new CountMaxId(count, maxId);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountMaxId)) {
            return false;
        }
        CountMaxId countMaxId = (CountMaxId) other;
        return this.count == countMaxId.count && this.maxId == countMaxId.maxId;
    }

    public int hashCode() {
        // Combines both fields in the same way equals compares them, so equal objects hash
        // equally; for example, count 2 and maxId 7 give 2 * 31 + 7 = 69.
        return (this.count * 31) + this.maxId;
    }

    public String toString() {
        // Builds the text from two decoded labels, then count, then maxId, then a closing ')'.
        return StringBuilderUtils.appendIntChar(new StringBuilder().append(ByteStringDecoder.decode(new byte[]{}, 141)).append(this.count).append(StringDecoder.decode(new byte[]{}, 111)), this.maxId, ')');
    }
}
