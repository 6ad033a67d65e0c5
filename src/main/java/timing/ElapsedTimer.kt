package timing

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Measures the steps of one flow: [startTime] is taken when the timer is made (System.nanoTime),
 * [lastMark] holds the previous step's mark and stays ZERO until the first step is marked.
 */
class ElapsedTimer(
    val startTime: Duration = System.nanoTime().toDuration(DurationUnit.NANOSECONDS),
) {
    var lastMark: Duration = Duration.ZERO
}
