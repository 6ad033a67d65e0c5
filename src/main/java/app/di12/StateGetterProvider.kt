/*
 * Returns StateGetter itself for every lookup and reads neither the scope nor the parameters.
 */
package app.di12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Provides [StateGetter]. */
object StateGetterProvider : Function2<Scope, ParametersHolder, StateGetter> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): StateGetter = StateGetter
}
