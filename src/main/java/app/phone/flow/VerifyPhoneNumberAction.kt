/*
 * Runs phone-number verification as a store effect: it sends a verification request for the number
 * through the reducer's middleware, then runs the reducer's await-code use case. The collected
 * Either decides the outcome, dispatching the submitted event on Right and the continued event on
 * Left.
 */
package app.phone.flow

import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.phoneverification.PhoneNumberAction
import app.profile.model.PhoneNumber
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.dispatch
import app.flow.collectFirst
import app.flow.emit
import app.flow.flow

class VerifyPhoneNumberAction(private val viewModel: PhoneNumberVerificationReducer, private val phoneNumber: PhoneNumber): suspend (EffectScope) -> StoreEffect {
  override suspend fun invoke(scope: EffectScope): StoreEffect =
    when (val result = flow {
      emit(viewModel.requestMiddleware.execute(PhoneNumberAction.PhoneNumberRequest(phoneNumber)))
      emit(viewModel.awaitCodeUseCase.execute())
      Unit
    }.collectFirst()) {
      is Either.Right -> dispatch(PhoneNumberVerifiedAction)
      is Either.Left -> {
        // Left carries the failure; its value is logged under the profile-update tag before the
        // error event is dispatched.
        viewModel.logger.log(LogFormatter.format(LogTag.ProfileUpdateTag, "Phone number verification error: ${result.value}"))
        dispatch(PhoneNumberErrorAction)
      }
    }
}
