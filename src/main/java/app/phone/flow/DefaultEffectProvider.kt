/*
 * Returns an action that resets phone number validity to SyncState.Idle. The private constructor
 * makes the companion instance the only one.
 */
package app.phone.flow

import app.profile.model.SyncState

class DefaultEffectProvider private constructor() : () -> PhoneFlowAction.PhoneNumberAction {
    override operator fun invoke(): PhoneFlowAction.PhoneNumberAction {
        return PhoneFlowAction.PhoneNumberAction.UpdatePhoneNumberValidity(
            SyncState.Idle
        )
    }

    companion object {
        val instance = DefaultEffectProvider()
    }
}
