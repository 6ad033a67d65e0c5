/*
 * Runs the owner's acceptSignupContracts use case within the given effect scope and unwraps its
 * result.
 */
package app.auth.flow

import app.store.middleware.EffectScope

internal class DeleteJob(
    private val owner: OnboardingViewModel,
) {
    suspend fun run(scope: EffectScope) = with(scope) {
        owner.acceptSignupContracts.execute().unwrap()
    }
}
