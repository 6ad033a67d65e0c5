/*
 * Zero-argument lambda that returns checkedState's current value at each call.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState

private class BooleanStateLambdaThree(
    private val checkedState: MutableState<Boolean>,
) : () -> Boolean {
    override fun invoke(): Boolean = checkedState.value
}
