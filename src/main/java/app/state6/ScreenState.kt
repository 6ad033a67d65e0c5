/*
 * Sealed screen state; ErrorOccurred carries the AppError to show.
 */
package app.state6

import com.lanbetor.domain.common.error.AppError

public sealed class ScreenState {
    public data class ErrorOccurred(
        val error: AppError,
    ) : ScreenState()
}
