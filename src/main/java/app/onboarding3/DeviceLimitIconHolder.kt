/*
 * Exposes DeviceLimitIconContent as a property of a singleton object.
 */
package app.onboarding3

import androidx.compose.runtime.Composable

object DeviceLimitIconHolder {
    val deviceLimitIconContent: @Composable () -> Unit = DeviceLimitIconContent
}
