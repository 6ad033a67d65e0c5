/*
 * Builds a LegacyViewStore for the enable-notifications state by wrapping that state's Store with
 * a logger, both taken from the Koin scope; the module uses it as a factory.
 */
package app.notifications.di

import app.logging2.Logger2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.store.LegacyViewStore
import app.store.Store
import notifications.EnableNotificationsState as NotificationsState
import app.di.callforms.get

internal object StatefulViewModelFactory : Function2<Scope, ParametersHolder, LegacyViewStore<NotificationsState>> {
    override fun invoke(scope: Scope, params: ParametersHolder): LegacyViewStore<NotificationsState> {
        val store = scope.get<Store<NotificationsState>>(Store::class, null, null)
        val logger = scope.get<Logger2>(null, Logger2::class, null)
        return LegacyViewStore(store, logger)
    }
}
