/*
 * Maps each grants-screen action to a StoreEffect and reads the state without changing it.
 * Depending on the action, the result is a dispatched lambda, a task or launched effect, a
 * deferred suspend extension, a combined effect or a keyed cancel. Unmatched actions yield
 * NoEffect. The injected sources and providers are public, and ClaimableGrantsLambda,
 * ClaimableGrantsStateLambda and GrantsTabRouteLambda read them through the reducer.
 */
package app.sharing.lambdas

import app.identity.query.GetLocalUser
import app.identity.query.WalletAddressQuery
import app.config.GetUserConfigurationValue
import app.dialog.DialogConfirmed
import app.dialog.DialogDismissed
import effects.Effects
import app.grant.state.GrantsAction
import app.grant.state.LanbetorGrantState
import app.drops.DeviceRepository
import app.drops.FilteredDropsSource
import app.screen.ScreenEvent
import app.share.Analytics
import app.sheet.SheetEvent
import app.bloc.ReducerOf as Reducer
import app.store.middleware.StoreEffect
import app.time.DateTimeProvider
import app.wallet4.WalletInfoUseCase as GetLanbetorTokenPrice
import app.wallet4.PendingTransactionsSource
import app.trading.IsTradingLegalAcceptedUseCase
import com.lanbetor.common.util.Strings

class GrantsReducer(
    val shareService: Analytics,
    val getString: Strings,
    val queryAllGrants: FilteredDropsSource,
    val walletAddressQuery: WalletAddressQuery,
    val getUserConfigurationValue: GetUserConfigurationValue,
    val observeTransactionsFor: PendingTransactionsSource,
    val getLanbetorTokenPrice: GetLanbetorTokenPrice,
    val dateTimeProvider: DateTimeProvider,
    val meQuery: GetLocalUser,
    val lanbetorReservationTotalAmount: DeviceRepository,
    val isLanbetorTradingLegalAccepted: IsTradingLegalAcceptedUseCase,
) :
    Reducer<LanbetorGrantState, Any> {
    /**
     * Returns an effect for the store to run, not a new state.
     */
    override fun reduce(
        state: LanbetorGrantState,
        action: Any
    ): StoreEffect {
        // Branches without "is" match singleton actions by equality. "is" branches accept any
        // instance, and some of them pass that instance on, as Reload and ItemClicked do.
        return when (action) {
            is GrantsAction.Reload -> Effects.task(ReloadEffect(this, action, null))
            is GrantsAction.Next -> Effects.dispatch(NextLambda)
            is GrantsAction.OnRedeemClicked -> {
                // Redeeming proceeds only while claiming is available.
                // Otherwise the unavailable notice is dispatched.
                if (state.isClaimingAvailable) {
                    Effects.launch(RedeemGrantEffect(this, state, null))
                } else {
                    Effects.dispatch(RedeemUnavailableLambda)
                }
            }
            // Combines Idle with a deferred ClaimableGrantsLambda, so the grant query runs only
            // when that effect is executed.
            GrantsAction.Expand ->
                Effects.combine(Effects.dispatch(EmptyStateLambda), Effects.deferred { ClaimableGrantsLambda() })
            // Focus, Resume and Created (the grants tab's entry, as the World ID tab's entry sends its
            // OnResume) trigger the same grant refresh.
            GrantsAction.Focus,
            GrantsAction.Created,
            is GrantsAction.Resume ->
                Effects.launch(RefreshGrantsEffect(this, null))
            is GrantsAction.Pause ->
                Effects.launch(RedeemGrantEffect(this, state, null))
            is GrantsAction.OpenGrantDetails -> {
                // The whole allGrants list is searched, using the time taken from dateTimeProvider
                // when the action is reduced.
                val id = state.allGrants

                // When no active grant is found, the null id becomes an empty string through
                // orEmpty. That case and any blank id both end in NoEffect, so
                // OpenGrantDetailsLambda only ever receives a non-blank id.
                Effects
                    .findActiveGrant(dateTimeProvider.now(), id)
                    ?.id
                    .orEmpty()
                    .let {
                        if (it.isBlank()) {
                            StoreEffect.NoEffect
                        } else {
                            Effects.dispatch(OpenGrantDetailsLambda(it))
                        }
                    }
            }
            GrantsAction.OpenHelp -> Effects.dispatch(OpenHelpLambda)
            GrantsAction.OpenTokenInfo -> Effects.dispatch(OpenTokenInfoLambda)
            GrantsAction.OpenFaq -> Effects.dispatch(OpenFaqLambda)
            GrantsAction.OpenSettings -> Effects.dispatch(OpenSettingsLambda)
            is GrantsAction.ItemClicked -> Effects.dispatch(ItemClickedLambda(action))
            is GrantsAction.ObserveTransactions -> Effects.deferred { GrantsTabRouteLambda(this) }
            is GrantsAction.LeaveGrantOverview ->
                StoreEffect.Cancel("grant-overview?type={OVERVIEW_TYPE}")
            // Retry pairs a dispatched RetryStartedLambda with a launched RetryEffect that
            // receives the current state.
            GrantsAction.Retry ->
                Effects.combine(Effects.dispatch(RetryStartedLambda), Effects.launch(RetryEffect(this, state, null)))
            DialogDismissed -> Effects.dispatch(DialogDismissedLambda)
            ScreenEvent.SHOWN -> Effects.dispatch(ScreenShownLambda)
            DialogConfirmed -> Effects.dispatch(DialogConfirmedLambda)
            SheetEvent.CLOSED -> Effects.dispatch(SheetClosedLambda)
            else -> StoreEffect.NoEffect
        }
    }
}
