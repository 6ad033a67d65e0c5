/*
 * Turns the held AppError, on invoke, into an ErrorOccurred screen state carrying a ClaimingDrops
 * presentable error.
 */
package airdrop.reward

import app.state6.ScreenState
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.PresentableAppError

public class ClaimErrorEffect(
  private val error: AppError,
) : () -> Any
{

  override fun invoke(): Any
  {
    return ScreenState.ErrorOccurred(PresentableAppError.ClaimingDrops(error))
  }
}
