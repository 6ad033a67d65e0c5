package app.torledor.di

import app.bloc.Reducer
import app.config.FeedSource
import app.signup.IsUserVerified
import app.store.middleware.StoreEffect
import app.worldtab.WorldIdTabAction
import app.worldtab.WorldIdTabState
import effects.Effects
import wallet.balance.BalanceSource

/**
 * The World ID tab's effects: on resume it loads whether the user is verified and, for unverified
 * users, the Orbs in their country ([ProvidesVerificationState]); the features-unavailable banner
 * opens a new support ticket ([ProvidesSupportTicket]). Its fields are what those effects read.
 */
class TorleDorUseCase internal constructor(
    internal val myFeedSource: FeedSource,
    val isUserVerified: IsUserVerified,
    val orbsInCountryInfoUseCase: BalanceSource,
) : Reducer<WorldIdTabState> {
    override fun reduce(state: WorldIdTabState, action: Any): StoreEffect = when (action) {
        WorldIdTabAction.OnResume -> Effects.launch(ProvidesVerificationState(this))
        WorldIdTabAction.OnFeaturesNotAvailableClicked -> Effects.launch(ProvidesSupportTicket(this))
        else -> StoreEffect.NoEffect
    }
}
