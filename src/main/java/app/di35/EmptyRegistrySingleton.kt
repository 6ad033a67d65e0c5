package app.di35

import app.state.effects.ActionStateReducer
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2

/**
 * Creates an ActionStateReducer with no dependencies. Both parameters are unused.
 */
val EmptyRegistrySingleton: Function2<d_2, a_2, ActionStateReducer> =
    { scope, it ->
        ActionStateReducer()
    }
