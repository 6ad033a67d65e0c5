/*
 * Wraps the given AppError in a ScreenState.ErrorOccurred state, built only when the factory is
 * invoked.
 */
package app.p2p.address

import app.state6.ScreenState
import com.lanbetor.domain.common.error.AppError

class ErrorResultFactory(private val error: AppError) : () -> Any {
  override fun invoke(): Any = ScreenState.ErrorOccurred(error)
}
