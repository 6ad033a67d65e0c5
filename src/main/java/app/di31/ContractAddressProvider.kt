/*
 * Resolves ApiClientProvider through ServiceLocator and returns its contractAddress() result as
 * the definition's value.
 */
package app.di31

import analytics.settings.ApiClientProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import locator.ServiceLocator

public class ContractAddressProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // ServiceLocator.resolve is called on every invoke. A result that is not an
        // ApiClientProvider throws ClassCastException before contractAddress() runs.
        return (ServiceLocator.resolve(
                scope,
                "\$this\$single",
                params,
                "it",
                ApiClientProvider::class.java,
                null,
                null,
            ) as ApiClientProvider)
            .contractAddress()
    }

    companion object {
        public val instance: ContractAddressProvider =
            ContractAddressProvider()
    }
}
