package app.ui.state2

import com.lanbetor.domain.common.error.AppError

sealed interface ResultState {
    object Idle : ResultState
    object Loading : ResultState
    object Done : ResultState
    /**
     * appError is nullable, so an Error can carry no AppError.
     */
    data class Error(val appError: AppError?) : ResultState {
        /** The error to report: the AppError carried, or a generic one when the flow failed without one. */
        val error: AppError get() = appError ?: AppError.GenericError(IllegalStateException("Verification failed without an error"))
    }
}
