/*
 * Creates a new NoOpTracker per call, reading neither the scope, here named factory, nor the
 * parameters.
 */
package app.di35

import app.tracking.NoOpTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val EmptyTrackerSingleton: Function2<Scope, ParametersHolder, NoOpTracker> =
    { factory, it ->
        NoOpTracker()
    }
