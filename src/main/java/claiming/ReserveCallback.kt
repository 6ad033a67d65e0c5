package claiming

import app.store.middleware.StoreEffect
import com.lanbetor.domain.common.error.AppError

/**
 * The [Reserve] callbacks in the form the grant reservation reducer gives them: a start handler,
 * a success handler that takes the reserve result (an absent result is passed on as empty text),
 * and an error handler that gets the error and the action that started the reservation. A
 * cancelled reservation keeps [Reserve]'s default.
 */
fun ReserveCallback(
    onStart: () -> StoreEffect,
    onSuccess: (String) -> StoreEffect,
    onCancel: (AppError, Any) -> StoreEffect,
): Reserve =
    Reserve(
        onStart = onStart,
        onSuccess = { result -> onSuccess(result.orEmpty()) },
        onFailure = onCancel,
    )
