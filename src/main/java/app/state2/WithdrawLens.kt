package app.state2

import app.offramp.WithdrawState
import arrow.optics.Lens

/**
 * The withdraw slice, by the name the offramp confirm step's factory (ProfileViewModelFactory)
 * reads it with; written back through copy like the lenses of AppStateLenses.
 */
val AppState.Companion.profile: Lens<AppState, WithdrawState>
    get() = Lens(get = { it.withdrawState }, set = { state, value -> state.copy(withdrawState = value) })
