/*
 * Ignores the given Koin scope and parameters and always returns the one AirdropsStateSelector
 * object, which every caller shares.
 */
package app.di12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Provides [AirdropsStateSelector]. */
object AirdropsStateSelectorProvider : Function2<Scope, ParametersHolder, AirdropsStateSelector> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): AirdropsStateSelector = AirdropsStateSelector
}
