/*
 * Copies isValid from a VerificationCodeValidated event into the matching flow action; any other
 * event type throws ClassCastException.
 */
package app.phone.flow

class ExtractVerificationStateAction(private val event: Any): () -> PhoneFlowAction.VerificationCodeAction.VerificationCodeValidated {
  override fun invoke() = PhoneFlowAction.VerificationCodeAction.VerificationCodeValidated((event as PhoneVerificationEvent.VerificationCodeEvent.VerificationCodeValidated).isValid)
}
