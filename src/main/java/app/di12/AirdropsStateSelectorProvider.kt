package app.di12

import hh0.a_2
import kh0.d_2

/** Provides [AirdropsStateSelector]. */
object AirdropsStateSelectorProvider : Function2<d_2, a_2, AirdropsStateSelector> {
    /**
     * Ignores scope and parameters; every call returns the same selector object.
     */
    override operator fun invoke(scope: d_2, parameters: a_2): AirdropsStateSelector = AirdropsStateSelector
}
