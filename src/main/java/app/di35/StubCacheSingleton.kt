package app.di35

import app.ui.factory.AmountReducer
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2

/**
 * Creates an AmountReducer with no dependencies. Both parameters are unused.
 */
val StubCacheSingleton: Function2<d_2, a_2, AmountReducer> =
    { scope, it ->
        AmountReducer()
    }
