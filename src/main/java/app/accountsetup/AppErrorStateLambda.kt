/*
 * Returns an ErrorOccurred state for the held error, typed to callers as plain ScreenState.
 */
package app.accountsetup

import app.state6.ScreenState
import com.lanbetor.domain.common.error.AppError

class AppErrorStateLambda(val error: AppError) : () -> ScreenState {
  override fun invoke() = ScreenState.ErrorOccurred(error)
}
