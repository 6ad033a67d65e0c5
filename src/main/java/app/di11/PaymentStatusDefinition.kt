/*
 * Supplies Koin with a SyncUserLocale; SyncUserLocaleImpl receives the UserRepository,
 * GetLoggedInUsername, LocaleProvider and Logger2 resolved from the scope.
 */
package app.di11

import app.identity.query.SyncUserLocale
import app.identity.query.SyncUserLocale.SyncUserLocaleImpl
import app.identity.query.GetLoggedInUsername
import app.locale2.LocaleProvider
import app.logging2.Logger2
import domain.UserRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object PaymentStatusDefinition : Function2<Scope, ParametersHolder, SyncUserLocale> {

    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): SyncUserLocale {
        // GetLoggedInUsername is resolved rather than built, so a definition for it, such as the
        // one HistoryDefinition constructs, must be reachable from this scope.
        return SyncUserLocaleImpl(
            userRepository = `$this$single`.get<UserRepository>(),
            getLoggedInUsername = `$this$single`.get<GetLoggedInUsername>(),
            localeProvider = `$this$single`.get<LocaleProvider>(),
            logger = `$this$single`.get<Logger2>(),
        )
    }

}
