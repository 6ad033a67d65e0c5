/*
 * Koin factory that builds a StoredWalletAddressProvider from two scope lookups, the wallet store
 * and the ether service, each resolved by its constructor parameter's type.
 */
package app.di24

import app.wallet4.WalletAddressProvider.StoredWalletAddressProvider
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WriterDefinition : Function2<Scope, ParametersHolder, StoredWalletAddressProvider> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): StoredWalletAddressProvider {
        return StoredWalletAddressProvider(
            walletStore = scope.get(),
            etherService = scope.get(),
        )
    }
}
