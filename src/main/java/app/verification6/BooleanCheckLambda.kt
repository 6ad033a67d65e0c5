/*
 * Suspending effect that asks the owner whether the user is verified, unwraps the answer through
 * the effect scope, and emits the operators-map navigation with that flag negated.
 */
package app.verification6

import app.effects.immediateEffect
import app.store.middleware.StoreEffect
import app.store.middleware.EffectScope as SuspendingEffectScope

class BooleanCheckLambda(
    private val owner: VerificationReducer2
) : suspend (SuspendingEffectScope) -> StoreEffect {
    override suspend fun invoke(scope: SuspendingEffectScope): StoreEffect {
        val result = owner.isUserVerified.isVerified()
        val booleanValue: Boolean = scope.unwrap(result)
        return immediateEffect(NegatedFlagFactory(booleanValue))
    }
}
