/*
 * Koin factory that builds a WalletProviderImpl from three scope lookups (the wallet store, the
 * wallet factory and the logger), each resolved by its constructor parameter's type.
 */
package app.di24

import app.wallet4.WalletProvider.WalletProviderImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ManagerDefinition : Function2<Scope, ParametersHolder, WalletProviderImpl> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): WalletProviderImpl {
        return WalletProviderImpl(
            walletStore = scope.get(),
            walletFactory = scope.get(),
            logger = scope.get(),
        )
    }
}
