/*
 * Returns the given UserEnteringVerificationCode state unchanged, as a reusable function object
 * shared through its single companion instance.
 */
package app.phone.flow

class IdentityFunction private constructor() :
    (PhoneFlowState.UserEnteringVerificationCode) -> PhoneFlowState.UserEnteringVerificationCode {
    override fun invoke(x: PhoneFlowState.UserEnteringVerificationCode): PhoneFlowState.UserEnteringVerificationCode {
        return x
    }

    companion object {
        val instance = IdentityFunction()
    }
}
