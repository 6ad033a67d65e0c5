package app.buysell5

import app.buysell3.SellFlowReducer
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

/** `single` definition creating a [SellFlowReducer]. */
internal val EmptyServiceDefinition: Scope2.(InstanceContext) -> SellFlowReducer
  get() = {
        SellFlowReducer()
    }
