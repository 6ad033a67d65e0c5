/*
 * Builds a full-width row with 16 dp of inset on both sides, holding only the close button.
 */
package app.claim.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components3.CloseButton

/** The info screen's bar content: the close button at the end, reporting [onClose]. */
@Composable
internal fun AppBarRow(onClose: () -> Unit) {
    // The row fills the width so that Arrangement.End has room to push the button to the end edge;
    // a row sized to its content would leave End nothing to act on.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.End,
    ) {
        CloseButton(modifier = Modifier, onClick = onClose)
    }
}
