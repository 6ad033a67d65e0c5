package app.settings.screens

import androidx.compose.runtime.Composable

/**
 * Re-runs [SuccessModal] with the captured callback and flags.
 */
class ResourcesScreenLambda(flags: Int, changed: Int, onRetry: () -> Unit) {
    val onRetry: () -> Unit = onRetry
    val flags: Int = flags
    val changed: Int = changed

    @Composable
    operator fun invoke() {
        // Sets the lowest bit of flags for this call only; the stored flags stay unchanged.
        SuccessModal(onRetry)
    }
}
