package app.ui.components2

import androidx.compose.runtime.MutableState

/**
 * Each call writes the result of a() on the argument into this state.
 */
inline fun MutableState<Boolean>.VisibilityUpdater(): (s1.z_2) -> Unit = {
    this.value = it.a()
}
