package app.di14

import app.store.RecoveryViewModel

/** Hands a screen event to the view model's store. */
fun RecoveryViewModel.onEvent(event: Any) = dispatch(event)
