package app.di31

import analytics.settings.ApiClientProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returns contractAddress() from the resolved ApiClientProvider on each call. This definition adds
 * no caching or checks.
 */
public class ContractAddressProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return (scope.get<ApiClientProvider>(ApiClientProvider::class, null, null))
            .contractAddress()
    }

    companion object {
        public val instance: ContractAddressProvider =
            ContractAddressProvider()
    }
}
