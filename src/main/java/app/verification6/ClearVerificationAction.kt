/*
 * Clears data through the service graph's verificationCleaner inside an effect scope and unwraps
 * the result.
 */
package app.verification6

import app.store.middleware.EffectScope as SideEffectScope

/** Clears the verification data. */
class ClearVerificationAction(private val owner: ServiceGraph) {
    suspend operator fun SideEffectScope.invoke() {
        owner.verificationCleaner.clear().unwrap()
    }
}
