/*
 * Always returns the single WorldIdTabStateSelector object and ignores the Koin scope and
 * parameters it receives.
 */
package app.di12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Provides [WorldIdTabStateSelector]. */
object WorldIdTabStateSelectorProvider : Function2<Scope, ParametersHolder, WorldIdTabStateSelector> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): WorldIdTabStateSelector = WorldIdTabStateSelector
}
