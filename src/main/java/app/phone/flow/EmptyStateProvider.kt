/*
 * Supplies the PhoneNumberEmpty action on every call and takes no input.
 */
package app.phone.flow

object EmptyStateProvider : () -> PhoneFlowAction {
  override fun invoke(): PhoneFlowAction {
    return PhoneNumberEmpty
  }
}
