package app.ui.compose2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class ClearStateLambda(private val state: FocusManager) : Function1<KeyboardActionScope, Unit> {

    override fun invoke(it: KeyboardActionScope) {
        // The event argument is ignored; false is always passed to state.clearFocus.
        state.clearFocus(false)
    }
}
