package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.grant.signature.signatureScreen

class ShowGrantDialog {
    companion object { val shared = ShowGrantDialog() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // entry.arguments must be non-null or !! throws. A null GRANT_ID becomes "". SHOW_LEGAL is true
        // only for "true" in any case.
        signatureScreen(
            grantId = entry.arguments!!.getString("GRANT_ID") ?: "",
            isSigned = entry.arguments!!.getString("SHOW_LEGAL")?.toBoolean() ?: false
        )
    }
}
