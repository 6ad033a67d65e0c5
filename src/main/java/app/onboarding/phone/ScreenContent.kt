/*
 * Holds a store and a visibility flag, and composes PhoneNumberScreen with them, passed by
 * position, when invoked.
 */
package app.onboarding.phone

import androidx.compose.runtime.Composable
import app.phone.flow.ProfileState2
import app.store.BaseViewStore
import app.state2.AppState

class ScreenContent(
    private val dispatcher: BaseViewStore<ProfileState2, AppState>,
    private val visible: Boolean,
) {
    @Composable
    operator fun invoke() = PhoneNumberScreen(dispatcher, visible)
}
