/*
 * Koin factory that builds a SyncWalletImpl, resolving its user repository, wallet store and ether
 * service from the scope by type; any binding the scope lacks makes the lookup fail.
 */
package app.di24

import app.wallet4.SyncWalletUseCase.SyncWalletImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CompositeRepositoryDefinition : Function2<Scope, ParametersHolder, SyncWalletImpl> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SyncWalletImpl {
        return SyncWalletImpl(
            userRepository = scope.get(),
            walletStore = scope.get(),
            etherService = scope.get(),
        )
    }
}
