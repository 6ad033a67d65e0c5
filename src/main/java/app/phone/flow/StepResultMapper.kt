/*
 * Maps by index. Index 0 splits any PhoneFlowState into Right when it is
 * UserEnteringVerificationCode and Left otherwise, and any other index reads redirectUri from a
 * FlowType.Native.
 */
package app.phone.flow

import app.functional.Either
import verification.FlowType

class StepResultMapper private constructor(private val index: Int) :
    (Any) -> Any {
    override fun invoke(v: Any): Any {
        return when (index) {
            0 -> (v as PhoneFlowState).let { if (it is PhoneFlowState.UserEnteringVerificationCode) Either.Right(it) else Either.Left(it) }
            else -> (v as FlowType.Native).redirectUri
        }
    }

    companion object {
        val stepMapper = StepResultMapper(0)
        val resultMapper = StepResultMapper(1)
    }
}
