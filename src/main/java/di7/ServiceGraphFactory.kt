/*
 * Assembles a ServiceGraph from eight scoped dependencies plus two timeout values read from user
 * configuration. Every dependency is fetched by class with no qualifier. The two feature-flag
 * values are converted to Long, and all ten values are passed positionally, so the argument order
 * here must match the ServiceGraph constructor. GetUserConfigurationValue is only used to read the
 * flags and is not handed to the graph.
 */
package di7

import app.config.GetUserConfigurationValue
import errors.ErrorReporter
import app.flags.FeatureFlag
import app.logging2.Logger
import app.verification6.ServiceGraph
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.signup.IsUserVerified
import app.signup.ProofVerifier
import app.signup.UserIdTokenMapper
import app.verification.SessionRefresher
import app.verification.StatusPoller
import app.verification.VerificationSessionManager
import app.di.callforms.get

object ServiceGraphFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        val sessionProvider = p1.get<SessionRefresher>(null, SessionRefresher::class, null)
        val verificationService = p1.get<VerificationSessionManager>(null, VerificationSessionManager::class, null)
        val statusPolling = p1.get<StatusPoller>(null, StatusPoller::class, null)
        val errorReporting = p1.get<ErrorReporter>(null, ErrorReporter::class, null)
        val userInfoProvider = p1.get<UserIdTokenMapper>(null, UserIdTokenMapper::class, null)
        val isUserVerifiedUseCase = p1.get<IsUserVerified>(null, IsUserVerified::class, null)
        val logger = p1.get<Logger>(null, Logger::class, null)
        val getUserConfigurationValue = p1.get<GetUserConfigurationValue>(null, GetUserConfigurationValue::class, null)
        // The flag is read once, when the graph is built, and passed in as a plain Long, so later
        // configuration changes do not reach this instance.
        val verificationTimeoutMs =
            (getUserConfigurationValue.get(FeatureFlag.OrbVerificationTimeoutFlag).toLong())
        // GetUserConfigurationValue is resolved a second time rather than reusing the value above;
        // both lookups hit the same unqualified binding.
        val getUserConfigurationValue2 = p1.get<GetUserConfigurationValue>(null, GetUserConfigurationValue::class, null)
        val verificationTimeoutWithDataCustodyMs =
            (getUserConfigurationValue2.get(FeatureFlag.OrbVerificationTimeoutWithDataCustodyFlag).toLong())
        val proofVerifier = p1.get<ProofVerifier>(null, ProofVerifier::class, null)
        // Both timeouts are Longs placed next to each other, so swapping them would still compile;
        // keep verificationTimeoutMs before verificationTimeoutWithDataCustodyMs.
        return ServiceGraph(
            sessionProvider,
            verificationService,
            statusPolling,
            errorReporting,
            userInfoProvider,
            isUserVerifiedUseCase,
            logger,
            verificationTimeoutMs,
            verificationTimeoutWithDataCustodyMs,
            proofVerifier
        )
    }
}
