package app.hwinfo.ui

import app.offramp.WithdrawState
import app.store.BaseViewStore
import app.store.Store
import app.swap.ui.TransactionStatusPageViewState
import app.logging2.Logger2
import wallet.withdraw.success.WithdrawSuccessMapper
import app.state2.AppState

/**
 * View model that maps [AppState] to a [TransactionStatusPageViewState] and dispatches
 * actions on UI events.
 */
internal class HardwareInfoStateHolder(
    mapper: WithdrawSuccessMapper,
    private val store: Store<AppState>,
    private val selector: (AppState) -> WithdrawState,
    private val logger: Logger2
) : BaseViewStore<TransactionStatusPageViewState, AppState>(
    store = store,
    initState = HardwareStateMapper(mapper, selector),
    stateSelector = HardwareStateSelector(mapper, selector),
    logger = logger
) {

    // Maps the selected state to the view state
    private class HardwareStateMapper(
        private val mapper: WithdrawSuccessMapper,
        private val selector: (AppState) -> WithdrawState,
    ) : (AppState) -> TransactionStatusPageViewState {
        /**
         * Calls selector on every invocation and keeps no previous result.
         */
        override fun invoke(state: AppState): TransactionStatusPageViewState =
            mapper.toScreenModel(selector(state))
    }

    // Maps the selected state to the view state
    private class HardwareStateSelector(
        private val mapper: WithdrawSuccessMapper,
        private val selector: (AppState) -> WithdrawState,
    ) : (AppState) -> TransactionStatusPageViewState {
        /**
         * Has the same body as HardwareStateMapper, so for the same AppState it returns the same
         * view state.
         */
        override fun invoke(state: AppState): TransactionStatusPageViewState =
            mapper.toScreenModel(selector(state))
    }
}
