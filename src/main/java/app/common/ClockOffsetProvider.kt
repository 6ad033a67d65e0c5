/*
 * Reports the signed gap between the injected clock and the system wall clock, in milliseconds and
 * nanoseconds, recomputed on every read.
 */
package app.common

import time.Clock
import time.TimeSource
import java.util.concurrent.TimeUnit

class ClockOffsetProvider(clock: Clock) : TimeOffsetSource {
    private val clock: TimeSource = clock

    override val offsetMillis: Long
        get() = clock.currentTimeMillis() - System.currentTimeMillis()

    override val offsetNanos: Long
        get() = TimeUnit.MILLISECONDS.toNanos(offsetMillis)
}
