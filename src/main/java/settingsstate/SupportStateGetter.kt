package settingsstate

import app.state2.AppState
import app.support2.SupportState

/** Reads the support slice of the app state. */
class SupportStateGetter : (AppState) -> SupportState {
    override fun invoke(state: AppState): SupportState = state.supportState

    companion object {
        @JvmField
        val INSTANCE = SupportStateGetter()
    }
}
