package app.phone.flow

/**
 * Stateless singleton; every call yields the same VerificationCodeIdle action.
 */
object IdleStateProvider : () -> PhoneFlowAction {
  override fun invoke(): PhoneFlowAction {
    return VerificationCodeIdle
  }
}
