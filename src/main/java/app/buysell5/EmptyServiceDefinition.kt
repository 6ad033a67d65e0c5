package app.buysell5

import app.buysell3.SellFlowReducer
import parameters.InstanceContext
import scope.Scope2

/** `single` definition creating a [SellFlowReducer]. */
internal val EmptyServiceDefinition: Scope2.(InstanceContext) -> SellFlowReducer
  get() = {
        SellFlowReducer()
    }
