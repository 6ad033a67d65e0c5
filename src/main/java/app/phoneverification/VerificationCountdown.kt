/*
 * Runs a resend countdown by calling the ticket repository's execute inside FlowBuilder.build,
 * with two lambdas that turn its callbacks into actions. The built flow is then returned as an
 * Either.
 */
package app.phoneverification

import app.flow.FlowBuilder
import app.functional.Either
import app.functional.right
import app.ticket.TicketRepository
import app.usecase.UseCase
import com.lanbetor.domain.common.error.AppError

interface VerificationCountdown : UseCase {
    companion object

    /**
     * Holds the seconds value that the first lambda in execute receives.
     */
    data class VerificationCodeResendingCountdownUpdatedAction(
        val ableToResendInSeconds: Int
    )

    object CountdownFinishedAction

    class CountdownTimerAction(val countdownTimer: TicketRepository) :
        VerificationCountdown {
        override suspend fun execute(): Either<AppError, Unit> {
            return (
                FlowBuilder.build {
                    // Uses the default CountdownRequest. The first lambda wraps its Int into a
                    // VerificationCodeResendingCountdownUpdatedAction. The second takes no input
                    // and yields CountdownFinishedAction.
                    countdownTimer.execute(
                        TicketRepository.CountdownRequest.Default(),
                        { result ->
                            VerificationCodeResendingCountdownUpdatedAction(result)
                        },
                        { CountdownFinishedAction }
                    )
                    Unit.right()
                    Unit
                }
            ).toEither()
        }
    }
}
