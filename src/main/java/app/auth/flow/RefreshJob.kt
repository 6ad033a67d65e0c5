/*
 * Runs the owner's ensureIdentityCommitment use case within the given effect scope and unwraps its
 * result.
 */
package app.auth.flow

import app.store.middleware.EffectScope

internal class RefreshJob(
    private val owner: OnboardingViewModel,
) {
    suspend fun run(scope: EffectScope) = with(scope) {
        owner.ensureIdentityCommitment.execute().unwrap()
    }
}
