/*
 * Reports how full external storage is, as text such as "75.0%", from StatFs block counts,
 * truncated to two decimals.
 */
package app.core.util;

import android.os.Environment;
import android.os.StatFs;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class StorageUsage {
    public static final StorageUsage INSTANCE = new StorageUsage();

    private StorageUsage() {
    }

    // Used share of external storage in percent, rounded down to two decimals.
    public final String getUsagePercent() {
        StatFs stats = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockCount = stats.getBlockCount();
        long availableBlocks = stats.getAvailableBlocks();
        double blockSize = (long) stats.getBlockSize();
        // Used share is one minus available over total, times 100. With 1000 blocks and 250
        // available, this gives 75.0.
        Number usage = roundDown(Double.valueOf((1.0d - blockSize * availableBlocks / (blockCount * blockSize)) * 100.0d), 2);
        return String.valueOf(usage == null ? Integer.valueOf(0) : usage) + "%";
    }

    private final Double roundDown(Double value, Integer scale) {
        if (value == null || scale == null) {
            return null;
        }
        // The BigDecimal holds the exact binary value of the double. A number printed as 12.34 is
        // stored just below it, so rounding down yields 12.33.
        BigDecimal decimal = new BigDecimal(value.doubleValue());
        decimal = decimal.setScale(scale.intValue(), RoundingMode.DOWN);
        return decimal.doubleValue();
    }
}
