package claiming

import app.signature2.GrantId
import app.store.middleware.StoreEffect
import com.lanbetor.domain.common.error.AppError

/**
 * Contains lambdas invoked at certain times during the claim process.
 */
data class Claim(
    val grantId: () -> GrantId = DefaultGrantId,
    val onStart: () -> StoreEffect = DefaultClaimOnStart,
    val onSuccess: (String?) -> StoreEffect = DefaultClaimOnSuccess,
    val onCancel: () -> StoreEffect = DefaultClaimOnCancel,
    val onFailure: (AppError, Any) -> StoreEffect = DefaultClaimOnFailure,
)
