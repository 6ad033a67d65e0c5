/*
 * Wraps a failed withdrawal's AppError as a presentable WithdrawFailed error inside an
 * ErrorOccurred screen state on each call.
 */
package app.transfer3

import app.state6.ScreenState
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.PresentableAppError

class WithdrawFailedLambda(val error: AppError) : () -> ScreenState.ErrorOccurred {
    override fun invoke(): ScreenState.ErrorOccurred {
        return ScreenState.ErrorOccurred(PresentableAppError.WithdrawFailed(error))
    }
}
