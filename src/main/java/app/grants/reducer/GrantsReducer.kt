/*
 * Turns each GrantsAction into a StoreEffect. Two actions launch background jobs that receive this
 * reducer as their repository, along with either the grant id or the current state and request.
 * The other listed actions wrap a GrantsState member reference in Effects.just. Anything unlisted
 * yields StoreEffect.NoEffect. reduce reads its state argument only for ReserveGrant.
 */
package app.grants.reducer

import app.bloc.Reducer2 as Reducer
import app.drops.FilteredDropsSource
import app.drops.GetGrantSignaturesUseCase
import effects.Effects
import app.grant.state.GrantsAction
import app.grant.state.GrantsState
import app.identity.query.GetLocalUser
import app.identity.query.WalletAddressQuery
import app.store.middleware.StoreEffect
import app.time.DateTimeProvider
import app.trading.IsTradingLegalAcceptedUseCase
import app.config.GetUserConfigurationValue
import app.config.ReloadUserConfiguration

class GrantsReducer(
    internal val queryAllGrants: FilteredDropsSource,
    internal val getAllGrantSignatures: GetGrantSignaturesUseCase,
    internal val walletAddressQuery: WalletAddressQuery,
    internal val meQuery: GetLocalUser,
    internal val dateTimeProvider: DateTimeProvider,
    internal val reloadUserConfiguration: ReloadUserConfiguration,
    internal val getUserConfigurationValue: GetUserConfigurationValue,
    internal val isLanbetorTradingLegalAccepted: IsTradingLegalAcceptedUseCase,
) : Reducer<GrantsState, GrantsAction> {
    /**
     * reduce calls none of the injected dependencies itself; the launched jobs are given this
     * instance instead.
     */
    override fun reduce(state: GrantsState, action: GrantsAction): StoreEffect {
        // Any action not matched below, including one added later, falls to else and produces no
        // effect.
        return when (action) {
            is GrantsAction.LoadGrantReservationInfo -> {
                // The action's grantId becomes the job's targetId, and its legalConsentRequired
                // flag becomes the forceRefresh argument.
                Effects.launch(
                    WalletListLoadJob(
                        repository = this,
                        targetId = action.grantId,
                        forceRefresh = action.legalConsentRequired
                    )
                )
            }

            GrantsAction.Refresh -> {
                Effects.just(GrantsState::noSentState)
            }

            GrantsAction.Confirm -> Effects.just(GrantsState::disconnectingState)

            is GrantsAction.ReserveGrant -> {
                // This is the only branch that passes the current state to a job, as config,
                // together with the whole ReserveGrant action.
                Effects.launch(
                    WalletRefreshJob(
                        config = state,
                        repository = this,
                        request = action
                    )
                )
            }

            is GrantsAction.Retry -> {
                Effects.just(GrantsState::walletState)
            }

            is GrantsAction.Dismiss -> Effects.just(GrantsState::sentState)

            is GrantsAction.ReservationSubmitted,
            is GrantsAction.Cancel,
            -> Effects.just(GrantsState::connectedState)

            is GrantsAction.Back ->
                Effects.just(GrantsState::connectWalletState)

            is GrantsAction.Close ->
                Effects.just(GrantsState::finalState)

            else -> StoreEffect.NoEffect
        }
    }
}
