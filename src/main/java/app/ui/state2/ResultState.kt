package app.ui.state2

import com.lanbetor.domain.common.error.AppError

sealed interface ResultState {
    object Idle : ResultState
    object Loading : ResultState
    object Done : ResultState
    /**
     * appError is nullable, so an Error can carry no AppError.
     */
    data class Error(val appError: AppError?) : ResultState
}
