/*
 * Koin factory that builds FavouriteConfirmer.Impl, imported as FavouriteConfirmerImpl, handing it
 * the favourites-confirmation dependency resolved from the supplied scope by type.
 */
package app.di24

import app.wallet4.FavouriteConfirmer.Impl as FavouriteConfirmerImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProxyDefinition : Function2<Scope, ParametersHolder, FavouriteConfirmerImpl> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FavouriteConfirmerImpl {
        return FavouriteConfirmerImpl(
            favouritesConfirmation = scope.get(),
        )
    }
}
