/*
 * Creates a fresh BalanceCache on each call, using neither the scope nor the parameters.
 */
package app.di35

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.withdraw.BalanceCache

val BalanceCacheSingleton: Function2<Scope, ParametersHolder, BalanceCache> =
    { scope, it ->
        BalanceCache()
    }
