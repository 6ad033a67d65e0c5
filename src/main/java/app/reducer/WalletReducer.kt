/*
 * Maps wallet tab actions to store effects. Most branches emit a fixed follow-up action or combine
 * several, three run suspend loaders that are given the reducer itself, and one cancels a stream.
 * An action that is not a WalletTabAction, or one not listed, produces NoEffect. Only Retry reads
 * the current state.
 */
package app.reducer

import app.bloc.ReducerOf as Reducer
import app.soltarex.TokenListUseCase
import app.contacts.ConnectedStatusQuery
import app.drops.DeviceRepository
import effects.Effects
import app.signup.IsUserVerified
import app.store.middleware.StoreEffect
import app.tokens.ui.WalletTabAction
import app.tokens.ui.WalletTabState
import app.wallet4.BigDecimalBalanceSource
import app.wallet4.PendingTransactionsSource
import app.wallet4.UserWalletSource
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dependencies are public vals; the loaders built in reduce receive this whole reducer rather than
 * single dependencies.
 */
class WalletReducer(
    val loadOptimismWalletTokens: UserWalletSource,
    val queryAirdrops: TokenListUseCase,
    val backgroundDispatcher: CoroutineDispatcher,
    val loadLanbetorUsersCount: BigDecimalBalanceSource,
    val observeTransactionsFor: PendingTransactionsSource,
    val isUserVerified: IsUserVerified,
    val hasInvested: ConnectedStatusQuery,
    val lanbetorReservationTotalAmount: DeviceRepository,
) : Reducer<WalletTabState, Any> {
    override fun reduce(
        state: WalletTabState,
        action: Any,
    ): StoreEffect {
        return if (action is WalletTabAction) {
            when (action) {
                is WalletTabAction.Start ->
                    Effects.combine(
                        Effects.action(TokenAction),
                        Effects.action(IdleAction),
                        Effects.action(ChecksAction),
                    )
                WalletTabAction.Reset ->
                    Effects.combine(
                        Effects.action(WithdrawAction),
                        Effects.action(ProcessingStateAction),
                    )
                is WalletTabAction.Dismiss ->
                    Effects.fromSuspend { WalletOverviewLoader(this@WalletReducer).load(this) }
                is WalletTabAction.Back -> Effects.action(DepositButtonAction)
                is WalletTabAction.Init ->
                    Effects.action(DefaultConfigLambda)
                WalletTabAction.Close ->
                    Effects.action(ResultAction)
                is WalletTabAction.TransactionsStatusChange ->
                    if (action.updates.all { it.status.isFinal() }) {
                        Effects.action(DefaultOverviewState)
                    } else {
                        StoreEffect.NoEffect
                    }
                WalletTabAction.Confirm ->
                    Effects.fromSuspend { LoadWalletTabFlow(this@WalletReducer)(this) }
                // Submit only cancels the stream keyed home/wallet-tab.
                WalletTabAction.Submit ->
                    StoreEffect.CancelStream("home/wallet-tab")
                WalletTabAction.Stop ->
                    Effects.action(IdleStateAction)
                // options are matched by their position in the enum
                is WalletTabAction.OnAdditionalOptionsClicked -> when (action.actionType.ordinal) {
                    // Ordinals 0, 2, 4 and 5 map to actions; 1, 3 and any ordinal above 5 give
                    // NoEffect, so reordering the enum changes which action fires.
                    0 -> Effects.action(EmptyAction)
                    2 -> Effects.action(DepositAction)
                    4 -> Effects.action(TokenSaveAction)
                    5 -> Effects.action(HistoryAction)
                    else -> StoreEffect.NoEffect
                }
                // Retry is the only branch that reads state, handing it to CreateRequestLambda.
                WalletTabAction.Retry ->
                    Effects.action(CreateRequestLambda(state))
                WalletTabAction.Refresh ->
                    Effects.action(ChecksStateAction)
                // Resume, like Dismiss, builds a fresh loader for each action and runs it inside a
                // suspend effect.
                WalletTabAction.Resume ->
                    Effects.fromSuspend { VerificationLoader(this@WalletReducer).load(this) }
                else -> StoreEffect.NoEffect
            }
        } else {
            StoreEffect.NoEffect
        }
    }
}
