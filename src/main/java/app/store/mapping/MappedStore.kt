/*
 * View store whose view state is the country-picker sections built from a slice of the app state.
 */
package app.store.mapping

import app.countrypicker.CountryPickerViewState
import countrypicker2.CountryPickerState
import app.logging2.Logger2
import app.legal.sections.SectionBuilder
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store

/**
 * Both the initial state and later updates run selector, then mapper.buildSections, so the first
 * and later view states are produced the same way.
 */
internal class MappedStore(
    mapper: SectionBuilder,
    store: Store<AppState>,
    logger: Logger2,
    selector: (AppState) -> CountryPickerState
) : BaseViewStore<CountryPickerViewState, AppState>(
    store = store,
    logger = logger,
    initState = { state -> mapper.buildSections(selector(state)) },
    stateSelector = { state -> mapper.buildSections(selector(state)) }
)
