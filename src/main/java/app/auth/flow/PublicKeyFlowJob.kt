/*
 * Finishes the access flow in order: it reads the public key id, sets it as the support service's
 * anonymous identity, sets the user with a configuration reload, and then logs completion together
 * with the id.
 */
package app.auth.flow

import app.logging2.LogFormatter
import app.logging2.LogTag
import app.store.middleware.EffectScope

internal class PublicKeyFlowJob(
    private val owner: OnboardingViewModel,
) {
    suspend fun run(scope: EffectScope) = with(scope) {
        val publicKeyId = owner.myPublicKeyIdQuery.execute().unwrap() as String
        owner.supportService.setAnonymousIdentity(publicKeyId)
        owner.setUserWithReloadConfiguration.execute(publicKeyId)
        owner.logger.log(
            LogFormatter.format(
                LogTag.AppAccessTag,
                "Access flow finished. PublicKeyId: $publicKeyId",
            )
        )
    }
}
