/*
 * Creates a LogoutReducer from the scope's AccountRepository and Logger2.
 */
package app.di8

import app.support.AccountRepository
import app.landing.LogoutReducer
import app.logging2.Logger2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * LogoutReducer(accountRepository, logger) (single)
 */
internal object ServiceDefinitionB : Function2<Scope, ParametersHolder, LogoutReducer> {
    override fun invoke(scope: Scope, context: ParametersHolder): LogoutReducer {
        // The AccountRepository is passed as supportService. If either lookup fails, construction
        // is aborted.
        return LogoutReducer(
            supportService = scope.get<AccountRepository>(),
            logger = scope.get<Logger2>(),
        )
    }
}
