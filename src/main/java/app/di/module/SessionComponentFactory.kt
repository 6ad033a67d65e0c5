/*
 * Builds a GrantReducer for a Koin definition by resolving six collaborators from the scope and
 * passing them to the GrantReducer constructor; the ParametersHolder is never read. AppModules
 * wraps this object in a Singleton BeanDefinition of Reducer keyed by LanbetorClaimingState, so
 * Koin invokes it to create that instance.
 */
package app.di.module

import app.logging2.Logger2
import app.drops.ClaimGrantUseCase
import app.drops.ClaimPointUseCase
import app.drops.ClaimWelcomeGrantUseCase
import app.drops.ReserveGrantSource
import app.drops.ReservePointSource
import app.flow3.GrantReducer
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SessionComponentFactory : (Scope, ParametersHolder) -> GrantReducer {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): GrantReducer {
        // Each get resolves by class with no qualifier and no parameters; if any of the six types
        // has no definition visible from this scope, Koin throws and no reducer is built.
        return GrantReducer(
            logger = `$this$single`.get<Logger2>(Logger2::class, null, null),
            claimGrant = `$this$single`.get<ClaimGrantUseCase>(ClaimGrantUseCase::class, null, null),
            claimWelcomeGrant = `$this$single`.get<ClaimWelcomeGrantUseCase>(ClaimWelcomeGrantUseCase::class, null, null),
            reserveGrant = `$this$single`.get<ReserveGrantSource>(ReserveGrantSource::class, null, null),
            reservePoint = `$this$single`.get<ReservePointSource>(ReservePointSource::class, null, null),
            claimPoint = `$this$single`.get<ClaimPointUseCase>(ClaimPointUseCase::class, null, null)
        )
    }
}
