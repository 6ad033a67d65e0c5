/*
 * Koin factory that builds a HasWalletUseCaseImpl, giving it the wallet store that the supplied
 * scope resolves for that parameter's type.
 */
package app.di24

import app.wallet4.HasWalletUseCase.HasWalletUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ValidatorDefinition : Function2<Scope, ParametersHolder, HasWalletUseCaseImpl> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): HasWalletUseCaseImpl {
        return HasWalletUseCaseImpl(
            walletStore = scope.get(),
        )
    }
}
