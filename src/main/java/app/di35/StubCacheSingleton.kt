/*
 * Returns a new AmountReducer per call, with no dependencies from scope or parameters.
 */
package app.di35

import app.ui.factory.AmountReducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val StubCacheSingleton: Function2<Scope, ParametersHolder, AmountReducer> =
    { scope, it ->
        AmountReducer()
    }
