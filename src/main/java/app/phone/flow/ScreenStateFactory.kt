package app.phone.flow

/**
 * source must be PhoneNumberInvalid or the cast throws; its validity is passed on unchanged.
 */
class ScreenStateFactory(private val source: Any) : () -> PhoneFlowAction {
  override fun invoke(): PhoneFlowAction {
    return UpdatePhoneNumberValidity((source as PhoneNumberInvalid).phoneNumberValidity)
  }
}
