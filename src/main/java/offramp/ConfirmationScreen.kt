package offramp

/** The state the withdraw confirm page is built from: the withdraw flow's state. */
typealias ConfirmationScreen = app.offramp.WithdrawState
