package app.provider

import kotlinx.coroutines.flow.StateFlow

/** The provider list's state, as the flow its view store keeps up to date. */
val WithdrawViewModel.state: StateFlow<WithdrawState> get() = stateHolder
