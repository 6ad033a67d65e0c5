package app.phone.flow

/**
 * Declared as returning Any, not PhoneFlowAction, but always returns VerificationCodeRetried.
 */
object ProcessingStateProvider : () -> Any {
  override fun invoke(): Any {
    return VerificationCodeRetried
  }
}
