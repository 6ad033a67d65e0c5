/*
 * Resolves ApiClientProvider and returns its loadFlag() result. ReferralFlagProvider makes the
 * identical call, so both yield loadFlag() values.
 */
package app.di31

import analytics.settings.ApiClientProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import locator.ServiceLocator

internal class EnabledFlagProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Nothing is cached here: each invoke resolves the provider and calls loadFlag() again.
        return (ServiceLocator.resolve(
                scope,
                "\$this\$single",
                params,
                "it",
                ApiClientProvider::class.java,
                null,
                null,
            ) as ApiClientProvider)
            .loadFlag()
    }

    companion object {
        public val instance: EnabledFlagProvider =
            EnabledFlagProvider()
    }
}
