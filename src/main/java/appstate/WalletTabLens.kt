package appstate

import app.state2.AppState
import app.tokens.ui.WalletTabState
import arrow.optics.Lens

/** The wallet tab slice of AppState, read and written back through copy. */
val AppState.Companion.walletTab: Lens<AppState, WalletTabState>
    get() = Lens(get = { it.walletTabState }, set = { state, value -> state.copy(walletTabState = value) })
