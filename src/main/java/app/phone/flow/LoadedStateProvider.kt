package app.phone.flow

/**
 * Stateless singleton; every call yields the same PhoneNumberLoaded action.
 */
object LoadedStateProvider : () -> PhoneFlowAction {
  override fun invoke(): PhoneFlowAction {
    return PhoneNumberLoaded
  }
}
