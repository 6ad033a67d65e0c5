/*
 * Runs the owner's registerExistingSupportServiceToken use case within the given effect scope and
 * unwraps its result.
 */
package app.auth.flow

import app.store.middleware.EffectScope

internal class KeyStoreSyncJob(
    private val owner: OnboardingViewModel,
) {
    suspend fun run(scope: EffectScope) = with(scope) {
        owner.registerExistingSupportServiceToken.execute().unwrap()
    }
}
