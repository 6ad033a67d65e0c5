/*
 * Polls a verification session's status on a fixed period and turns each result into a decision to
 * keep polling or stop. Each tick derives the orb identity commitment, fetches the session status
 * and, once the session is complete, checks whether an inclusion proof is available. Outcomes are
 * reported by sending events to the producer scope. Failures inside a tick become a "keep polling"
 * result, and a separate callback reports when the overall timeout passes without a state change.
 */
package app.verification

import app.identity.IdentityCommitment
import app.identity.TreeUpdateStatus
import app.logging.sessionPollingParams
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.login.InclusionProofProvider
import app.verification.SessionPollingEvent.InclusionProofNotReady
import app.verification.SessionPollingEvent.InclusionProofReady
import app.verification.SessionPollingEvent.SessionError
import app.verification.SessionPollingEvent.SessionPollingTimeout
import app.verification.SessionPollingEvent.SessionSuccess
import app.verification.SessionPollingEvent.SessionTransient
import app.verification.VerificationSessionManager.IdleState
import app.verification.VerificationSessionManager.UnknownState
import app.verification.VerificationSessionManager.VerificationSessionFailed
import app.verification.VerificationSessionManager.VerificationSessionManagerImpl
import app.verification4.VerificationSession
import app.worldid.protocol.CredentialType
import app.functional.Either.Left
import app.functional.Either.Right
import arrow.core.continuations.either
import arrow.core.right
import com.lanbetor.domain.common.error.AppError
import kotlinx.coroutines.channels.ProducerScope

/**
 * Holds the event channel, the shared manager state (logger, services, store and the current
 * polling job) and the request whose token identifies the session.
 */
class SessionPoller(
    private val scope: ProducerScope<VerificationSessionManager.VerificationSessionManagerEvent>,
    private val context: VerificationSessionManagerImpl,
    private val timeoutMillis: Long,
    private val request: VerificationSession
) {
    /**
     * Replaces whatever polling job the manager holds with a new one, then runs it with the tick
     * logic and timeout callback below.
     */
    suspend fun poll() {
        // Stop is called on the previous job before the field is overwritten, so its reference is
        // not dropped without stopping it first.
        context.session?.stop()
        // The period is fixed at 3000 ms while the timeout comes from the constructor; for
        // example, a 60000 ms timeout leaves room for roughly twenty ticks.
        context.session = context.pollingJobFactory.invoke(
            maxPollingTimeout = timeoutMillis,
            pollPeriod = 3000L
        )
        // The safe call skips execution if the factory produced null; the trailing elvis then
        // yields Unit.right(), which poll discards.
        context.session?.execute(
            poll = {
                val either = either<AppError, Boolean> {
                    // Any bind that fails here short-circuits the either block to Left, which the
                    // final when maps to false, the same result as a transient status.
                    val orbIdentityCommitment: IdentityCommitment =
                        context.generateOrbIdentityCommitment().bind()
                    // Uses the commitment's raw value together with the request token to query the
                    // session.
                    val status =
                        context.signupService.getVerificationSessionStatus(
                            orbIdentityCommitment.value,
                            request.token
                        )
                            .bind()
                    // Branches are tried in order, so a status that sets more than one flag takes
                    // the first matching branch. Any status with none of the three flags falls to
                    // else and returns true.
                    when {
                        status.isActiveState -> {
                            context.logger.d(
                                LogFormatter.format(
                                    LogTag.OrbVerificationTag,
                                    "Verification session status is transient ($status), continuing to " +
                                            "poll the session"
                                ),
                                *sessionPollingParams(SessionTransient).toTypedArray()
                            )
                            // False matches the logged intent to continue polling.
                            false
                        }

                        // A completed session is not enough on its own; an inclusion proof is also
                        // required before the session counts as finished.
                        status.isCompletedState -> {
                            context.logger.d(
                                LogFormatter.format(
                                    LogTag.OrbVerificationTag,
                                    "Verification session status is success, checking for inclusion proof"
                                ),
                                *sessionPollingParams(SessionSuccess).toTypedArray()
                            )
                            // Only the ORB credential type is requested; an error from this call
                            // is bound and becomes Left.
                            context.getInclusionProof(
                                InclusionProofProvider.InclusionProofRequest(
                                    credentialType = CredentialType.ORB
                                )
                            )
                                .bind()
                                .let { inclusionProofStatus ->
                                    when (inclusionProofStatus) {
                                        // Idle and Unavailable both return false, so ticks
                                        // continue until a rooted tree status appears or the
                                        // timeout fires.
                                        TreeUpdateStatus.Idle,
                                        TreeUpdateStatus.Unavailable -> {
                                            context.logger.d(
                                                LogFormatter.format(
                                                    LogTag.OrbVerificationTag,
                                                    "Inclusion proof still not useful for generating ZKP"
                                                ),
                                                *sessionPollingParams(InclusionProofNotReady).toTypedArray()
                                            )
                                            false
                                        }

                                        is TreeUpdateStatus.RootedTreeStatus -> {
                                            context.logger.d(
                                                LogFormatter.format(
                                                    LogTag.OrbVerificationTag,
                                                    "Verification session status is success, and " +
                                                            "inclusion proof can be used for ZKP"
                                                ),
                                                *sessionPollingParams(InclusionProofReady).toTypedArray()
                                            )

                                            // IdleState is sent only once the proof is usable.
                                            scope.send(IdleState)

                                            true
                                        }
                                    }
                                }
                        }

                        // For a failed status, the stored session is cleared before the failure
                        // event is sent, so listeners react after the store is already empty.
                        status.isTerminalState -> {
                            context.logger.v(
                                LogFormatter.format(
                                    LogTag.OrbVerificationTag,
                                    "Verification session status is failed: $status"
                                ),
                                *sessionPollingParams(SessionError).toTypedArray()
                            )

                            context.verificationSessionStore.clear()

                            // The failure event carries the status so listeners can see which
                            // terminal state was reached.
                            scope.send(VerificationSessionFailed(status))

                            true
                        }

                        else -> true
                    }
                }

                when (either) {
                    is Right -> either.value
                    is Left -> false
                }
            },
            onPollingTimeout = {
                context.logger.d(
                    LogFormatter.format(
                        LogTag.OrbVerificationTag,
                        "Timeout period elapsed without session state change"
                    ),
                    *sessionPollingParams(SessionPollingTimeout).toTypedArray()
                )

                scope.send(UnknownState)
            }
        ) ?: Unit.right()
    }
}
