package app.buysell5

import app.buysell3.EffectReducer
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

/** `single` definition creating an [EffectReducer]. */
internal val PlainServiceDefinition: Scope2.(InstanceContext) -> EffectReducer
  get() = {
        EffectReducer()
    }
