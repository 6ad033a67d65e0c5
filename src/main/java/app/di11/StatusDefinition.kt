/*
 * Supplies Koin with a SignOut; SignOutImpl receives six collaborators covering support and
 * messaging token unregistration, wallet deactivation, access-token dropping, the cache and a
 * logger.
 */
package app.di11

import app.cache.Cache2
import app.identity.query.AccessTokenDropper
import app.identity.query.SignOut
import app.identity.query.SignOut.SignOutImpl
import app.login.WalletProvider
import app.messaging.registration.MessagingSync
import app.messaging.registration.SupportSignOut
import app.logging2.Logger2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object StatusDefinition : Function2<Scope, ParametersHolder, SignOut> {

    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): SignOut {
        // Names differ from types: SupportSignOut feeds unregisterSupportServiceToken,
        // MessagingSync feeds unregisterMessagingServiceToken and WalletProvider feeds
        // deactivateWallet; all six are resolved before construction.
        return SignOutImpl(
            unregisterSupportServiceToken = `$this$single`.get<SupportSignOut>(),
            unregisterMessagingServiceToken = `$this$single`.get<MessagingSync>(),
            deactivateWallet = `$this$single`.get<WalletProvider>(),
            dropAccessToken = `$this$single`.get<AccessTokenDropper>(),
            cache = `$this$single`.get<Cache2>(),
            logger = `$this$single`.get<Logger2>(),
        )
    }

}
