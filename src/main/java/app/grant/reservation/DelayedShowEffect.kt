/*
 * After a 3,000 ms delay, sets visible to true; if the coroutine is cancelled during the delay,
 * visible is left unchanged.
 */
package app.grant.reservation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun DelayedShowEffect(visible: MutableState<Boolean>) {
  delay(3_000)
  visible.value = true
}
