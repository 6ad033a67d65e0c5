/*
 * Returns a keyboard action that clears focus through this FocusManager, passing force as false.
 */
package app.ui.components2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

inline fun FocusManager.ResetStateAction(): KeyboardActionScope.() -> Unit = {
    this@ResetStateAction.clearFocus(false)
}
