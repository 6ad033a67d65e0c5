package app.di31

import analytics.settings.ApiClientProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Same body as ReferralFlagProvider. Both return loadFlag() from the resolved ApiClientProvider,
 * read again on each call.
 */
internal class EnabledFlagProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return (scope.get<ApiClientProvider>(ApiClientProvider::class, null, null))
            .loadFlag()
    }

    companion object {
        public val instance: EnabledFlagProvider =
            EnabledFlagProvider()
    }
}
