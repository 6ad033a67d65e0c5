package app.torledor.di

import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.config.FeedSource
import app.signup.IsUserVerified
import app.store.middleware.StoreEffect
import app.worldtab.ExploreLanbetorSectionCard.CardType
import app.worldtab.WorldIdTabAction
import app.worldtab.WorldIdTabState
import effects.Effects
import wallet.balance.BalanceSource

/**
 * The World ID tab's effects: on resume it loads whether the user is verified and, for unverified
 * users, the Orbs in their country ([ProvidesVerificationState]); the features-unavailable banner
 * opens a new support ticket ([ProvidesSupportTicket]). Its fields are what those effects read.
 * The top bar opens settings and the QR scanner (as the wallet tab's does); verifying, like the
 * Verify explore card, opens the Orb operators map; the Sign in card opens the scanner (it reads
 * World ID sign-in codes), the Deposit and Withdraw cards start those flows from this tab.
 */
class TorleDorUseCase internal constructor(
    internal val myFeedSource: FeedSource,
    val isUserVerified: IsUserVerified,
    val orbsInCountryInfoUseCase: BalanceSource,
) : Reducer<WorldIdTabState> {
    override fun reduce(state: WorldIdTabState, action: Any): StoreEffect = when (action) {
        WorldIdTabAction.OnResume -> Effects.launch(ProvidesVerificationState(this))
        WorldIdTabAction.OnFeaturesNotAvailableClicked -> Effects.launch(ProvidesSupportTicket(this))
        WorldIdTabAction.OnSettingsClicked -> Effects.dispatch { NavigationAction.GoToSettings }
        WorldIdTabAction.OnScanClicked -> Effects.dispatch(ProvidesScanRequest)
        WorldIdTabAction.OnVerifyClicked -> Effects.dispatch(ProvidesGoToOperatorsMap)
        is WorldIdTabAction.OnExploreCardClicked -> when (action.stepType) {
            CardType.CardTypeOne -> Effects.dispatch(ProvidesGoToOperatorsMap)
            CardType.CardTypeTwo -> Effects.dispatch(ProvidesScanRequestAlt)
            CardType.CardTypeThree -> Effects.dispatch(ProvidesWorldIdRequest)
            CardType.CardTypeFive -> Effects.dispatch(ProvidesWithdrawFlow)
            else -> StoreEffect.NoEffect
        }
        else -> StoreEffect.NoEffect
    }
}
