package app.di31

import analytics.settings.ApiClientProvider
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2
import locator.ServiceLocator

/**
 * Returns contractAddress() from the resolved ApiClientProvider on each call. This definition adds
 * no caching or checks.
 */
public class ContractAddressProvider : Function2<d_2, a_2, Any> {
    override fun invoke(scope: d_2, params: a_2): Any {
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
