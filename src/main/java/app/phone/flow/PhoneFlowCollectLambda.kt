/*
 * Runs two suspending steps inside an EffectScope: it requests verification for the given phone
 * number and then starts the resend countdown.
 */
package app.phone.flow

import app.phoneverification.PhoneNumberAction
import app.profile.model.PhoneNumber
import app.store.middleware.EffectScope

class PhoneFlowCollectLambda(
    private val flow: VerifyPhoneReducer,
    private val request: PhoneNumber
) : suspend (EffectScope) -> Unit {
        override suspend fun invoke(scope: EffectScope) {
            with(scope) {
                flow.requestPhoneNumberVerification(
                    PhoneNumberAction.PhoneNumberRequest(
                        providedPhoneNumber = request
                    )
                ).unwrap()
                // Runs only after the verification request call and its unwrap() have returned, so
                // the countdown always follows the request.
                flow.startVerificationCodeResendingCountdown().unwrap()
            }
        }
    }
