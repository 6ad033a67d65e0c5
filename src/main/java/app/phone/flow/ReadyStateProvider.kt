package app.phone.flow

/**
 * Stateless singleton; every call yields the same VerificationCodeReady action.
 */
object ReadyStateProvider : () -> PhoneFlowAction {
  override fun invoke(): PhoneFlowAction {
    return VerificationCodeReady
  }
}
