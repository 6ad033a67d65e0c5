package app.buysell5

import app.buysell3.EffectReducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** `single` definition creating an [EffectReducer]. */
internal val PlainServiceDefinition: Scope.(ParametersHolder) -> EffectReducer
  get() = {
        EffectReducer()
    }
