package app.verification9;

import com.lanbetor.domain.model.common.Epoch;

public interface Outcome {
    final class Idle implements Outcome {
        /**
         * Idle does not override equals, so instances compare by identity; use only INSTANCE.
         */
        public static final Idle INSTANCE = new Idle();
    }

    /**
     * Equality and hashing use only the timestamp, through Epoch, so both stay consistent.
     */
    public final class TimestampError implements Outcome {
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return !(other instanceof TimestampError) ? false : Epoch.equals(this.timestamp, ((TimestampError) other).timestamp);
        }

        @Override
        public final int hashCode() {
            return Epoch.hashCode(this.timestamp);
        }

        @Override
        public final String toString() {
            return new StringBuilder("Error(timestamp=").append(Epoch.toString(this.timestamp)).append(')').toString();
        }

        public final long timestamp;

        public TimestampError(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
