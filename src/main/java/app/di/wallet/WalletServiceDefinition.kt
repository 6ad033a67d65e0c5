package app.di.wallet

import app.di.dispatchers.getIoDispatcher
import app.apollo.ApolloClientWrapper
import app.identity.query.ClearMeQueryCache
import app.notifications.user.UserNotificationsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di.dispatchers.getGlobalScope
import org.koin.android.ext.koin.androidApplication

/**
 * Function passed to [single] which defines how to construct [UserNotificationsManager]
 */
val WalletServiceDefinition = { scope: Scope, _: ParametersHolder ->
    UserNotificationsManager(
        ioDispatcher = scope.getIoDispatcher(),
        apolloClient = scope.get<ApolloClientWrapper>(),
        clearUserCache = scope.get<ClearMeQueryCache>(),
        context = scope.androidApplication()
    )
}
