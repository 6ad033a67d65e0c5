/*
 * A store-backed view model whose selector maps AppState to ActivitiesState; ActivityDetailFlow
 * reads its mapper directly to build the detail text.
 */
package activities

import app.logging2.Logger2
import app.mapping.ActivityMapper
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store

internal class ActivityDetailViewModel(
    store: Store<AppState>,
    logger: Logger2,
    val stateSelector: (AppState) -> ActivitiesState,
    val mapper: ActivityMapper
) : BaseViewStore<ActivitiesState, AppState>(
    store,
    logger,
    stateSelector,
    stateSelector
)
