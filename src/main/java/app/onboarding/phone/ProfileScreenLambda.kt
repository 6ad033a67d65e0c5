/*
 * Captures a verification value, imported here under the alias ProfileState, and passes it to
 * ErrorText when invoked in composition.
 */
package app.onboarding.phone

import androidx.compose.runtime.Composable
import app.phone.flow.VerificationValue as ProfileState

class ProfileScreenLambda(private val state: ProfileState) {
    @Composable
    operator fun invoke() {
        ErrorText(state)
    }
}
