/*
 * Holds six fixed persistence limits, all set by field initializers, with equality, hashing and a
 * text form built over every field.
 */
package app.io.safe;

import app.ui.StringBuilderUtils;

public final class FilePersistenceConfig {
    /**
     * Delays and thresholds are in milliseconds and sizes in bytes, as the trailing notes show.
     */
    public final long recentDelayMs = 5000L; // 5s
    public final long maxBatchSize = 4194304L; // 4MB
    public final long maxItemSize = 524288L; // 512KB
    public final int maxItemsPerBatch = 500;
    public final long oldFileThreshold = 64800000L; // 18 hours
    public final long maxDiskSpace = 536870912L; // 512MB

    /**
     * The int argument is ignored, so every instance carries identical values and any two
     * instances compare equal.
     */
    public FilePersistenceConfig(int unused) {
    }

    public FilePersistenceConfig() {
        this(0);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendLast(new StringBuilder("FilePersistenceConfig(recentDelayMs=").append(recentDelayMs)
                .append(", maxBatchSize=").append(maxBatchSize).append(", maxItemSize=").append(maxItemSize).append(", maxItemsPerBatch=")
                .append(maxItemsPerBatch).append(", oldFileThreshold=").append(oldFileThreshold).append(", maxDiskSpace="), maxDiskSpace, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilePersistenceConfig)) {
            return false;
        }
        FilePersistenceConfig other = (FilePersistenceConfig) o;
        // Compares fields in declaration order and returns false at the first mismatch.
        if (recentDelayMs != other.recentDelayMs) {
            return false;
        }
        if (maxBatchSize != other.maxBatchSize) {
            return false;
        }
        if (maxItemSize != other.maxItemSize) {
            return false;
        }
        if (maxItemsPerBatch != other.maxItemsPerBatch) {
            return false;
        }
        if (oldFileThreshold != other.oldFileThreshold) {
            return false;
        }
        return maxDiskSpace == other.maxDiskSpace;
    }

    @Override
    public final int hashCode() {
        long recentDelayMs = this.recentDelayMs;
        long maxBatchSize = this.maxBatchSize;
        long maxItemSize = this.maxItemSize;
        // Folds each long to an int by XORing its high and low 32 bits, then chains fields with
        // multiplier 31; maxBatchSize 4194304 has zero high bits, so it contributes 4194304
        // unchanged.
        int result = ((((int) (recentDelayMs ^ recentDelayMs >>> 32) * 31 + (int) (maxBatchSize ^ maxBatchSize >>> 32)) * 31
                + (int) (maxItemSize ^ maxItemSize >>> 32)) * 31 + maxItemsPerBatch) * 31;
        long oldFileThreshold = this.oldFileThreshold;
        long maxDiskSpace = this.maxDiskSpace;
        // The operands for maxDiskSpace are XORed in reverse order, which yields the same value
        // because XOR is commutative.
        return (result + (int) (oldFileThreshold ^ oldFileThreshold >>> 32)) * 31 + (int) (maxDiskSpace >>> 32 ^ maxDiskSpace);
    }
}
