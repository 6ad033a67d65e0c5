package errors

import app.state6.ScreenState
import com.lanbetor.domain.common.error.AppError

/** The action that shows an app error to the user: the store's ErrorOccurred screen state. */
object AppErrorAction {
    @Suppress("FunctionName")
    fun Show(error: AppError): ScreenState.ErrorOccurred = ScreenState.ErrorOccurred(error)
}
