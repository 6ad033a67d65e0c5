/*
 * Suspends for three seconds, then sets the shared visibility state to true.
 */
package app.grant.reservation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun DelayedRevealEffect(visible: MutableState<Boolean>) {
  delay(3_000)
  visible.value = true
}
