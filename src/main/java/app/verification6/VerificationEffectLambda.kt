/*
 * Suspending effect that accepts the data consent contracts through the owner and unwraps the
 * result via the scope, discarding the value.
 */
package app.verification6

import app.store.middleware.EffectScope

class VerificationEffectLambda(
    private val owner: VerificationReducer
) : suspend EffectScope.() -> Unit {
    override suspend fun invoke(scope: EffectScope) {
        val result = owner.acceptDataConsentContracts.execute()
        scope.unwrap(result)
        return Unit
    }
}
