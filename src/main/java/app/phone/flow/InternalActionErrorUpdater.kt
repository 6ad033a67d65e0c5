/*
 * Acts as a two-argument setter whose target depends on the index. Index 0 copies a
 * UserEnteringVerificationCode with a new verificationCodeState, and any other index copies a
 * FlowType.InternalAction with a new appError. Both arguments are cast to these types before
 * copying.
 */
package app.phone.flow

import com.lanbetor.domain.common.error.AppError
import verification.FlowType

class InternalActionErrorUpdater private constructor(private val index: Int) :
    (Any, Any) -> Any {
    override fun invoke(v1: Any, v2: Any): Any {
        return when (index) {
            0 -> (v1 as PhoneFlowState.UserEnteringVerificationCode).copy(
                verificationCodeState = v2 as VerificationValue
            )

            else -> (v1 as FlowType.InternalAction).copy(appError = v2 as AppError)
        }
    }

    companion object {
        val stateCopier =
            InternalActionErrorUpdater(0)
        val actionErrorCopier =
            InternalActionErrorUpdater(1)
    }
}
