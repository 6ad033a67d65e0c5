/*
 * Runs one polling session for StatusPoller.RestoreUseCaseImpl by swapping the poller's shared
 * pollingJob for a new periodic task and passing it a verification check as predicate and a
 * logging handler as task. Each check asks isUserVerified, logs the outcome and, on success, sends
 * VerifiedSignal into the producer scope of the flow from startPolling. The pollingJob field is
 * state shared with awaitVerification, which stops whichever job was stored last.
 */
package app.verification

import app.flow.FlowBuilder
import app.flow.FlowCollector
import app.functional.Either
import app.logging.sessionPollingParams
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.signup.IsUserVerifiedParams
import com.lanbetor.domain.common.error.AppError
import kotlinx.coroutines.channels.ProducerScope

class VerificationPollingCoroutine(
    private val poller: StatusPoller.RestoreUseCaseImpl,
    private val timeoutMillis: Long
) {

    suspend fun start(scope: ProducerScope<StatusPoller.VerifiedSignal>) {
        // Stops any job left by an earlier call before the field is overwritten; the result of
        // that stop is dropped.
        poller.pollingJob?.stop()
        
        // The interval is fixed at 3000 ms, so a timeoutMillis of 30000 spans ten intervals.
        poller.pollingJob = poller.pollingJobFactory.newTask(
            duration = timeoutMillis,
            interval = 3000L
        )

        // Copies the field into a local so a non-null job is used from here on; if the factory
        // gave null, the session ends without polling.
        val job = poller.pollingJob ?: run {
            return
        }

        val result = job.execute(
            predicate = { VerificationResultHandler(poller, scope).invoke() },
            task = { TimeoutHandler(poller).invoke() }
        )

        // The job's result (a failure to start it) is not passed on.
        result
    }

    private class VerificationResultHandler(
        private val poller: StatusPoller.RestoreUseCaseImpl,
        private val scope: ProducerScope<StatusPoller.VerifiedSignal>
    ) {
        // Any error while checking counts as "not verified"
        suspend fun invoke(): Boolean {
            // Because the check runs inside FlowBuilder.build, an error bound from isUserVerified
            // becomes the Left that fold maps to false.
            val flow = FlowBuilder.build { VerifiedStatusCheck(poller, scope, this).invoke() }
            return flow.toEither().fold(
                { false },
                { result -> result }
            )
        }

        private class VerifiedStatusCheck(
            private val poller: StatusPoller.RestoreUseCaseImpl,
            private val scope: ProducerScope<StatusPoller.VerifiedSignal>,
            private val flowCollector: FlowCollector<AppError>
        ) {
            suspend operator fun invoke(): Boolean {
                poller.logger.logDebug(LogFormatter.format(
                    LogTag.OrbVerificationTag,
                    "Verification session status is success, verifyUserWithZKP done, checking verifiedAt timestamp"
                ))

                val isUserVerified = poller.isUserVerified(IsUserVerifiedParams(true))

                val verified = flowCollector.bind(isUserVerified)
                // A false result tells the job's predicate the user is not yet verified.
                if (!verified) {
                    val params = SessionPollingEvent.UserNotVerified.sessionPollingParams()
                    poller.logger.logDebug(
                        LogFormatter.format(
                            LogTag.OrbVerificationTag,
                            "User is still not verified on consumer backend"
                        ),
                        *params.toTypedArray()
                    )
                    return false
                } else {
                    val params = SessionPollingEvent.UserIsVerified.sessionPollingParams()
                    poller.logger.logDebug(
                        LogFormatter.format(
                            LogTag.OrbVerificationTag,
                            "Verification session status is success and user is verified"
                        ),
                        *params.toTypedArray()
                    )
                    // The signal is sent only on this branch, and send suspends until the flow's
                    // collector can accept it.
                    scope.send(StatusPoller.VerifiedSignal)
                }

                return true
            }
        }
    }

    /**
     * Passed to execute as the task; it only logs, under AppAccessTag rather than the verification
     * tag used by the checks.
     */
    private class TimeoutHandler(private val poller: StatusPoller.RestoreUseCaseImpl) {
        suspend fun invoke() {
            poller.logger.logDebug(
                LogFormatter.format(
                    LogTag.AppAccessTag,
                    "Timeout period elapsed without verification status change"
                )
            )
        }
    }
}
