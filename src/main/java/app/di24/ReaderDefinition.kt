/*
 * Koin factory that builds a CreateWalletImpl whose single dependency, the wallet store, is
 * resolved from the supplied scope on each invocation.
 */
package app.di24

import app.wallet4.CreateWalletUseCase.CreateWalletImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReaderDefinition : Function2<Scope, ParametersHolder, CreateWalletImpl> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CreateWalletImpl {
        return CreateWalletImpl(
            walletStore = scope.get(),
        )
    }
}
