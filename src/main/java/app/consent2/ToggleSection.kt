/*
 * Renders one consent row, a checkbox beside the text of a contract, with topPadding above and
 * 16dp below. The checked state is hoisted: the caller holds it and receives toggles through
 * onCheckedChange.
 */
package app.consent2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.contract.Contract
import app.ui.components2.spacerHeight
import app.ui.components2.spacerWidth
import app.ui.compose2.Checkbox

@Composable
fun Show(
    modifier: Modifier = Modifier,
    contract: Contract?,
    index: Int,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit = {},
    topPadding: Float = 0f,
    onTextClick: (String) -> Unit = {}
) {
    // A null contract draws nothing, so callers need not check for an absent contract first.
    if (contract == null) return
    Row(
        modifier = modifier.fillMaxWidth().padding(top = topPadding.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        Column {
            // The height spacer sits above the checkbox in its own column, offsetting it
            // vertically from the text beside it.
            spacerHeight(4f)
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange
            )
        }
        spacerWidth(2f)
        // Link taps in the contract text are forwarded to onTextClick, and index is passed through
        // unchanged.
        SingleContractText(contract, index, onLinkClicked = onTextClick,)
    }
}
