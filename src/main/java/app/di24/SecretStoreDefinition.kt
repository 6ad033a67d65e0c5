/*
 * Koin factory that builds FavouriteTokenUseCase.FavouriteTokenUpdater, imported as
 * FavouriteTokenUseCaseImpl, passing it the wallet tokens repository resolved from the supplied
 * scope.
 */
package app.di24

import app.wallet4.FavouriteTokenUseCase.FavouriteTokenUpdater as FavouriteTokenUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SecretStoreDefinition : Function2<Scope, ParametersHolder, FavouriteTokenUseCaseImpl> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FavouriteTokenUseCaseImpl {
        return FavouriteTokenUseCaseImpl(
            walletTokensRepository = scope.get(),
        )
    }
}
