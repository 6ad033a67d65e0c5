package app.state2

import arrow.optics.Lens
import beta.grant.BetaGrantInfoState

/** The beta grant info slice, under the name the beta-grant-info view model reads it by. */
val AppState.Companion.profileDetails: Lens<AppState, BetaGrantInfoState>
    get() = Lens(get = { it.betaGrantInfoState }, set = { state, value -> state.copy(betaGrantInfoState = value) })
