package app.offramp2

import app.offramp.state.OfframpAmountPickerViewState

/** The offramp is open for the chosen country: the amount picker shows, else the unavailable page. */
internal val OfframpAmountPickerViewState.isWithdrawInProgress: Boolean get() = available
