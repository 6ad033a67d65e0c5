package app.consent2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.contract.SignupContracts

/** The signup consent checkbox under the holder name and parameter names the gatekeeper's consent screen uses. */
object SignupCheckboxScreen {
    @Composable
    fun SignupCheckbox(
        modifier: Modifier = Modifier,
        contracts: SignupContracts,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit = {},
        onLinkClick: (String) -> Unit = {},
    ) = app.consent2.SignupCheckbox(
        modifier = modifier,
        signupContracts = contracts,
        checked = checked,
        onCheckedChange = onCheckedChange,
        onLinkClicked = onLinkClick,
    )
}
