package app.buysell5

import app.buysell3.SellFlowReducer
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** `single` definition creating a [SellFlowReducer]. */
internal val EmptyServiceDefinition: Scope.(ParametersHolder) -> SellFlowReducer
  get() = {
        SellFlowReducer()
    }
