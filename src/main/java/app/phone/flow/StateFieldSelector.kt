/*
 * Acts as a getter chosen by index. Index 0 reads verificationCodeResendingState from a
 * verification-code state, and any other index inspects a FlowType.InternalAction.
 */
package app.phone.flow

import app.functional.Either
import verification.FlowType

class StateFieldSelector private constructor(private val index: Int) :
    (Any) -> Any? {
    override fun invoke(v: Any): Any? {
        return when (index) {
            0 -> (v as PhoneFlowState.UserEnteringVerificationCode).verificationCodeResendingState
            else -> (v as FlowType.InternalAction).appError?.let { Either.Right(it) } ?: Either.Left(v)
        }
    }

    companion object {
        val stateField = StateFieldSelector(0)
        val errorField = StateFieldSelector(1)
    }
}
