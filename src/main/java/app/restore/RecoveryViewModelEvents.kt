package app.restore

import accountrecovery.AccountRecoveryEvent
import app.store.RecoveryViewModel

/** Hands a screen [event] to the store, like any other action the view model dispatches. */
internal fun RecoveryViewModel.onEvent(event: AccountRecoveryEvent) = dispatch(event)
