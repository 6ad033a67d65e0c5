/*
 * Reads the showVerifyButton route argument as a Boolean and passes it to the verification screen.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.orb.verification2.VerificationScreen

object VerifyButtonAction {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        // Only "true", ignoring case, yields true. Absent or other values yield false.
        val showVerifyButton = p1.arguments!!.getString("showVerifyButton")?.toBoolean() ?: false
        VerificationScreen(showVerifyButton)
    }

}
