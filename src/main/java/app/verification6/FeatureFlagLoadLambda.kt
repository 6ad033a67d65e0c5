/*
 * Suspending effect that only writes a debug line, tagged for orb verification, through the
 * owner's logger. It loads nothing and returns Unit.
 */
package app.verification6

import app.logging2.LogFormatter
import app.logging2.LogTag
import app.store.middleware.EffectScope

class FeatureFlagLoadLambda(
    private val owner: OrbAutoRefreshReducer
) : suspend (EffectScope) -> Unit {
    override suspend fun invoke(scope: EffectScope) {
        owner.logger.logDebug(
            LogFormatter.format(
                LogTag.OrbVerification,
                "Loading initial feature flags for orb auto refresh"
            )
        )
        return Unit
    }
}
