package appstate

import app.offramp.DorbeFen
import app.state2.AppState
import arrow.optics.Getter

/** The withdraw flow's DorbeFen (p2p virtual account) slice, which its web view reads. */
val AppState.Companion.p2pVirtualWebViewState: Getter<AppState, DorbeFen>
    get() = Getter { it.withdrawState.dorbeFen }
