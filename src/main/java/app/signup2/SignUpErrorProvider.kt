/*
 * Wraps the AppError it was built with as a presentable sign-up error inside an ErrorOccurred
 * screen state on each call.
 */
package app.signup2

import app.state6.ScreenState
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.PresentableAppError

internal class SignUpErrorProvider(
    private val error: AppError
) : () -> Any {
    override fun invoke(): Any {
        return ScreenState.ErrorOccurred(PresentableAppError.SignUpError(error))
    }
}
