/*
 * Models the two steps of the phone flow as sealed states, and each state fixes its position
 * through stepIndex: 0 for phone entry and 1 for code entry.
 */
package app.phone.flow

import app.profile.model.SyncState

sealed class PhoneFlowState(val stepIndex: Int) {
    companion object {
    }

    data class UserEnteringPhoneNumber(
        val phoneNumberValidity: SyncState,
        val nextActionState: NextActionState,
    ) : PhoneFlowState(0) {
        companion object {
            /**
             * Starting value, with validity set to Idle and the next action set to Default.
             */
            val instance =
                UserEnteringPhoneNumber(SyncState.Idle, NextActionState.Default)
        }
    }

    data class UserEnteringVerificationCode(
        val verificationCodeState: VerificationValue,
        val verificationCodeResendingState: UpdateResult,
    ) : PhoneFlowState(1) {
        companion object {
        }
    }
}
