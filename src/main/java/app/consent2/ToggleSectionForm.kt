package app.consent2

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.contract.Contract

/**
 * A consent checkbox with the contract's text ([textRes] with the contract name as its link),
 * [spacing] above it.
 */
@Composable
fun ToggleSection(
    contract: Contract?,
    @StringRes textRes: Int,
    checked: Boolean,
    spacing: Dp,
    onCheckedChange: (Boolean) -> Unit,
    onLinkClicked: (String) -> Unit,
) = Show(
    contract = contract,
    index = textRes,
    checked = checked,
    onCheckedChange = onCheckedChange,
    topPadding = spacing.value,
    onTextClick = onLinkClicked,
)
