/*
 * Builds a callback that, once invoked, dispatches VerificationCodeDismissed to the given store;
 * nothing is sent before that call.
 */
package app.phone.ui

import app.phone.flow.PhoneVerificationEvent
import app.phone.flow.ProfileState2
import app.state2.AppState
import app.store.BaseViewStore

fun sendClearPhoneAction(viewModel: BaseViewStore<ProfileState2, in AppState>): () -> Unit = {
    viewModel.dispatch(
        PhoneVerificationEvent.VerificationCodeEvent.VerificationCodeDismissed
    )
}
