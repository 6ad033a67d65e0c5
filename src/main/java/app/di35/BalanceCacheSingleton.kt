package app.di35

import hh0.a_2
import kh0.d_2
import app.withdraw.BalanceCache

/**
 * Creates a BalanceCache with no dependencies. Both parameters are unused.
 */
val BalanceCacheSingleton: Function2<d_2, a_2, BalanceCache> =
    { scope, it ->
        BalanceCache()
    }
