/*
 * Returns an action that marks phone number validity as SyncState.Running.Failed. Callers share
 * the single companion instance, because the constructor is private.
 */
package app.phone.flow

import app.profile.model.SyncState

class EmptyStateProvider2 private constructor() : () -> PhoneFlowAction.PhoneNumberAction {
    override operator fun invoke(): PhoneFlowAction.PhoneNumberAction {
        return PhoneFlowAction.PhoneNumberAction.UpdatePhoneNumberValidity(
            SyncState.Running.Failed
        )
    }

    companion object {
        val instance = EmptyStateProvider2()
    }
}
