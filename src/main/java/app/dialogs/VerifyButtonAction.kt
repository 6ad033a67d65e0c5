package app.dialogs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.orb.verification2.VerificationScreen

object VerifyButtonAction : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        // This key is lower camel case, unlike the others here. Only "true", in any case, enables
        // the button.
        val showVerifyButton = p1.arguments!!.getString("showVerifyButton")?.toBoolean() ?: false
        // Compiled composable call: modifier, composer, changed flags, default mask
        VerificationScreen(showVerifyButton, null, p2, 0, 2)
    }

}
