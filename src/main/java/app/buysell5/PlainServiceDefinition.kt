package app.buysell5

import app.buysell3.EffectReducer
import parameters.InstanceContext
import org.koin.core.scope.Scope as Scope2

/** `single` definition creating an [EffectReducer]. */
internal val PlainServiceDefinition: Scope2.(InstanceContext) -> EffectReducer
  get() = {
        EffectReducer()
    }
