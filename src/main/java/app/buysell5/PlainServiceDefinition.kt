package app.buysell5

import app.buysell3.EffectReducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as Scope2

/** `single` definition creating an [EffectReducer]. */
internal val PlainServiceDefinition: Scope2.(ParametersHolder) -> EffectReducer
  get() = {
        EffectReducer()
    }
