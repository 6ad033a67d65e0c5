package legal.virtual

import app.store.middleware.StoreEffect

/**
 * Carries the flow data and the callback that turns a TimeRange into an effect.
 */
data class InitDorbeFenLegalPage(
    val flowData: FlowData,
    val callback: (TimeRange) -> StoreEffect
)
