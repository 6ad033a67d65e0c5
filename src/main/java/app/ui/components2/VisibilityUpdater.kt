package app.ui.components2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Each call writes the isFocused of the argument into this state.
 */
inline fun MutableState<Boolean>.VisibilityUpdater(): (FocusState) -> Unit = {
    this.value = it.isFocused
}
