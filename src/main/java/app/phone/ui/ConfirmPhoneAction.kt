/*
 * Builds a callback that dispatches VerificationCodeContinued to the given store.
 */
package app.phone.ui

import app.phone.flow.ProfileState2
import app.state2.AppState
import app.store.BaseViewStore

/**
 * Nothing is dispatched until the returned lambda is invoked.
 */
fun confirmPhoneAction(viewModel: BaseViewStore<ProfileState2, in AppState>): () -> Unit = {
    viewModel.dispatch(
        app.phone.flow.PhoneVerificationEvent.VerificationCodeEvent.VerificationCodeContinued
    )
}
