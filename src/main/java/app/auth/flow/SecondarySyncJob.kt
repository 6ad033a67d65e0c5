/*
 * Runs the owner's registerExistingMessagingServiceToken use case within the given effect scope
 * and unwraps its result.
 */
package app.auth.flow

import app.store.middleware.EffectScope

internal class SecondarySyncJob(
    private val owner: OnboardingViewModel,
) {
    suspend fun run(scope: EffectScope) = with(scope) {
        owner.registerExistingMessagingServiceToken.execute().unwrap()
    }
}
