package app.di35

import hh0.a_2
import kh0.d_2
import app.withdraw.BalanceCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a BalanceCache with no dependencies. Both parameters are unused.
 */
val BalanceCacheSingleton: Function2<Scope, ParametersHolder, BalanceCache> =
    { scope, it ->
        BalanceCache()
    }
