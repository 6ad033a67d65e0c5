/*
 * Koin factory that builds a FavouritesConfirmedUseCaseImpl, passing it the
 * favourites-confirmation dependency that the supplied scope resolves for that constructor
 * parameter's type.
 */
package app.di24

import app.wallet4.FavouritesConfirmedUseCase.FavouritesConfirmedUseCaseImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserverDefinition : Function2<Scope, ParametersHolder, FavouritesConfirmedUseCaseImpl> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FavouritesConfirmedUseCaseImpl {
        return FavouritesConfirmedUseCaseImpl(
            favouritesConfirmation = scope.get(),
        )
    }
}
