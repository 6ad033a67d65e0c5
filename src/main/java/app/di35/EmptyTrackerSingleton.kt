package app.di35

import app.tracking.NoOpTracker
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2

/**
 * Creates a NoOpTracker with no dependencies. Both parameters are unused.
 */
val EmptyTrackerSingleton: Function2<d_2, a_2, NoOpTracker> =
    { factory, it ->
        NoOpTracker()
    }
