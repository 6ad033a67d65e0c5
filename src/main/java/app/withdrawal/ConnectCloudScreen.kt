package app.withdrawal

import app.backup.flow.NavigationAction
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect

/**
 * Stateless singleton whose reduce always yields NavigationAction.GoToIntro.
 */
internal object ConnectCloudScreen : StoreEffect.Synchronous<NavigationAction, WithdrawState>() {
    override fun reduce() = NavigationAction.GoToIntro
}
