package legal.virtual

import app.store.middleware.StoreEffect

/**
 * Carries the flow data and the callback that turns a LegalPageResult into an effect.
 */
data class InitDorbeFenLegalPage(
    val flowData: FlowData,
    val callback: (LegalPageResult) -> StoreEffect
)
