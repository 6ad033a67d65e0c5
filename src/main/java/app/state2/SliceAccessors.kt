package app.state2

import app.offramp.WithdrawState
import app.tokens.ui.WalletTabState
import app.orb.verification.OrbVerificationState

/*
 * Getters and setters of single AppState slices, used as functions (the get and set of a lens) by
 * the screens' view-model factories. The setters write the slice back through copy.
 */

object WithdrawStateGetter : (AppState) -> WithdrawState {
    override fun invoke(state: AppState): WithdrawState = state.withdrawState

    val INSTANCE: WithdrawStateGetter get() = this
}

object WithdrawStateSetter : (AppState, WithdrawState) -> AppState {
    override fun invoke(state: AppState, value: WithdrawState): AppState = state.copy(withdrawState = value)

    val INSTANCE: WithdrawStateSetter get() = this
}

object WalletTabStateGetter : (AppState) -> WalletTabState {
    override fun invoke(state: AppState): WalletTabState = state.walletTabState

    val INSTANCE: WalletTabStateGetter get() = this
}

object WalletTabStateSetter : (AppState, WalletTabState) -> AppState {
    override fun invoke(state: AppState, value: WalletTabState): AppState = state.copy(walletTabState = value)

    val INSTANCE: WalletTabStateSetter get() = this
}

object OrbVerificationStateGetter : (AppState) -> OrbVerificationState {
    override fun invoke(state: AppState): OrbVerificationState = state.orbVerificationState

    val INSTANCE: OrbVerificationStateGetter get() = this
}

object OrbVerificationStateSetter : (AppState, OrbVerificationState) -> AppState {
    override fun invoke(state: AppState, value: OrbVerificationState): AppState = state.copy(orbVerificationState = value)

    val INSTANCE: OrbVerificationStateSetter get() = this
}
