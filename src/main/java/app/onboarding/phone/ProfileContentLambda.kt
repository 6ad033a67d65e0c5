/*
 * Holds a status and a callback and, when invoked during composition, passes both to
 * ResendSection.
 */
package app.onboarding.phone

import androidx.compose.runtime.Composable
import app.phone.flow.UpdateResult

class ProfileContentLambda(
    private val status: UpdateResult,
    private val onSuccess: () -> Unit) {
    @Composable
    operator fun invoke() {
            ResendSection(status, onSuccess)
    }
}
