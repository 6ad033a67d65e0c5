/*
 * Supplies the LoadEnterPhoneNumberPage action, imported here under the alias PhoneNumberLoaded.
 */
package app.phone.flow

import app.phone.flow.PhoneFlowAction.PhoneNumberAction.LoadEnterPhoneNumberPage as PhoneNumberLoaded

object LoadedStateProvider : () -> PhoneFlowAction {
  override fun invoke(): PhoneFlowAction {
    return PhoneNumberLoaded
  }
}
