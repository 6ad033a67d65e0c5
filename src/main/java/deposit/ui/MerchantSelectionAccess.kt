package deposit.ui

import app.di14.MerchantSelectionViewState
import deposit.presentation.OtherMappedStore
import kotlinx.coroutines.flow.StateFlow

/** The merchant selection page's state, as its store keeps it up to date. */
internal val OtherMappedStore.merchantState: StateFlow<MerchantSelectionViewState>
    get() = stateHolder
