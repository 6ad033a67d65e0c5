/*
 * Returns a callback that flips the Boolean in showPassword on each call.
 */
package app.onboarding

import androidx.compose.runtime.MutableState

internal fun toggleStateLambda(showPassword: MutableState<Boolean>): () -> Unit = {
    showPassword.value = !showPassword.value
}
