/*
 * Builds a TokenExpiryChecker from the scope's DateTimeProvider, and allows clock skew only when
 * the resolved ApiClient reports staging.
 */
package app.di31

import app.tokens.TokenExpiryChecker
import app.time.DateTimeProvider
import analytics.settings.ApiClient
import org.koin.core.definition.Definition

val AccountRepositoryProvider: Definition<TokenExpiryChecker> = {
    TokenExpiryChecker(
        dateTimeProvider = get<DateTimeProvider>(),
        allowClockSkew = get<ApiClient>().isStaging
    )
}
