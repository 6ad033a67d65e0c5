package claiming

import app.store.middleware.StoreEffect
import com.lanbetor.domain.common.error.AppError

/**
 * Contains lambdas invoked at certain times during the reservation process.
 */
data class Reserve(
    val onStart: () -> StoreEffect = DefaultReserveOnStart,
    val onSuccess: (String?) -> StoreEffect = DefaultReserveOnSuccess,
    val onCancel: () -> StoreEffect = DefaultReserveOnCancel,
    val onFailure: (AppError, Any) -> StoreEffect = DefaultReserveOnFailure,
)
