/*
 * Builds, on each call, an ErrorOccurred screen state that wraps the error held since
 * construction.
 */
package app.accountsetup

import app.state6.ScreenState
import com.lanbetor.domain.common.error.AppError

class AppErrorLambda(val error: AppError) : () -> ScreenState.ErrorOccurred {
  override fun invoke() = ScreenState.ErrorOccurred(error)
}
