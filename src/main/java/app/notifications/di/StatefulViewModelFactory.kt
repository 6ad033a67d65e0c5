package app.notifications.di

import app.logging2.Logger2
import parameters.ParametersHolder
import scope.Scope
import app.store.LegacyViewStore
import app.store.Store

internal object StatefulViewModelFactory : Function2<Scope, ParametersHolder, LegacyViewStore<NotificationsState>> {
    override fun invoke(scope: Scope, params: ParametersHolder): LegacyViewStore<NotificationsState> {
        // Neither dependency is qualified. Each call builds a new view store around the same
        // resolved store.
        val store = scope.get<Store>(null, Store::class, null)
        val logger = scope.get<Logger2>(null, Logger2::class, null)
        return LegacyViewStore(store, logger)
    }
}
