/*
 * Wraps one AppError so that each invoke() call builds a new ScreenState.ErrorOccurred that
 * carries it.
 */
package app.phone.flow

import app.state6.ScreenState
import com.lanbetor.domain.common.error.AppError

class ErrorResultLambda(val error: AppError) : () -> ScreenState.ErrorOccurred {
    override fun invoke(): ScreenState.ErrorOccurred {
        return ScreenState.ErrorOccurred(
            error
        )
    }
}
