/*
 * Wraps the given AppError in an InAppVerificationFailed event, which runVerification dispatches
 * alongside the error header.
 */
package app.verification7

import com.lanbetor.domain.common.error.AppError
import verification.VerificationEvent

class ErrorStateFactory(val error: AppError) : () -> VerificationEvent {
    override fun invoke() = VerificationEvent.InAppVerificationFailed(error)
}
