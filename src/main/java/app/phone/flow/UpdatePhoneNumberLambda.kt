package app.phone.flow

import app.functional.Either
import app.phoneverification.VerifyPhoneCodeAction
import app.profile.model.PhoneNumber
import app.store.middleware.EffectScope
import com.lanbetor.domain.common.error.UserProfileError
import effects.Effects

/**
 * Verifies [request]'s code. A verified number goes on through VerificationCodeVerifiedAction,
 * which the verification dispatches itself; a number that another account holds keeps the number
 * and code pending and asks whether to move it here; any other failure is a wrong code, which the
 * code step shows as its error.
 */
class UpdatePhoneNumberLambda(
    private val reducer: VerifyPhoneReducer,
    private val request: VerifyPhoneCodeAction.VerificationRequest,
    private val phoneNumber: PhoneNumber,
    private val verificationCode: String,
) : suspend (EffectScope) -> Any? {
    override suspend fun invoke(scope: EffectScope): Any? =
        when (val result = reducer.verifyPhoneNumber.execute(request)) {
            is Either.Right -> null
            is Either.Left ->
                if (result.value == UserProfileError.PhoneNumberAlreadyInUseError) {
                    Effects.combine(
                        Effects.dispatch(PhoneInputFactory(phoneNumber, verificationCode)),
                        Effects.dispatch(ProcessingStateProvider),
                    )
                } else {
                    Effects.dispatch(DefaultVerificationState)
                }
        }
}
