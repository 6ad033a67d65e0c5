/*
 * selector picks WorldIdTabState out of AppState, and mapper.mapToScreenState turns it into view
 * state; both BaseViewStore mapping arguments use this same function.
 */
package app.worldtab

import app.explore.ExploreStateMapper
import app.logging2.Logger2
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store

class WorldIdTabStateMapper(
  mapper: ExploreStateMapper,
  store: Store<AppState>,
  logger: Logger2,
  selector: (AppState) -> WorldIdTabState
) : BaseViewStore<WorldIdTabViewState, AppState>(
  store,
  logger,
  { appState: AppState ->
    mapper.mapToScreenState(selector(appState))
  },
  { appState: AppState ->
    mapper.mapToScreenState(selector(appState))
  }
)
