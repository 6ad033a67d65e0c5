/*
 * Produces the starting validity update, setting phone-number validity to the paused running sync
 * state.
 */
package app.phone.flow

import app.profile.model.SyncState

internal val InitialPhoneNumberAction: () -> PhoneFlowAction.PhoneNumberAction.UpdatePhoneNumberValidity = {
  PhoneFlowAction.PhoneNumberAction.UpdatePhoneNumberValidity(SyncState.Running.Paused)
}
