/*
 * Returns a handler that keeps input only when it is all digits and within maxLength; other input
 * leaves the state unchanged.
 */
package app.ui.components2

import android.text.TextUtils
import androidx.compose.runtime.MutableState

inline fun MutableState<String>.DigitsOnlyFilter(maxLength: Int): (String) -> Unit = {
    if (it.length <= maxLength && TextUtils.isDigitsOnly(it)) {
        this.value = it
    }
}
