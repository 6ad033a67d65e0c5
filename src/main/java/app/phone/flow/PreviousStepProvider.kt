package app.phone.flow

/**
 * Back step from code entry in the update-phone-number flow; it returns to default phone entry.
 */
object PreviousStepProvider : () -> PhoneFlowAction {
  override fun invoke(): PhoneFlowAction {
    return UpdateCurrentStep(UserEnteringPhoneNumber.DEFAULT)
  }
}
