/*
 * Works out the drop card's status text first, then lays out a tappable full-width row on the
 * drop's colour. The row holds a text column taking the spare width, with the token icon at its
 * end. All text is white, and the counter is dimmed. The card reads only the Drop passed in and
 * reports a tap through the callback.
 */
package app.tokens.ui2

import airdrop.ui.Drop
import airdrop.ui.DropStatus
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components2.VerticalSpacer
import app.ui.compose2.ColorTokens
import app.ui.theme.dropCounter
import app.ui.theme.dropStatus
import coil.compose.rememberImagePainter
import com.lanbetor.R

/**
 * The token page's drop card: on the drop's colour, the token's name, the drop's status line
 * (its own label, "completed of total" levels while enrolled, or finished), the completed counter
 * and the token's icon at the row's end. A tap opens the drop ([onDropClicked]).
 */
@Composable
fun showDropItem(drop: Drop, onDropClicked: () -> Unit) {
    // Each DropStatus case picks the status text. Default and NotAvailable show their own label.
    // Enrolled puts completedLevels and totalLevels, in that order, into the enrolled string
    // resource. DropStatusUnknown shows the finished string.
    val status = when (val dropStatus = drop.status) {
        is DropStatus.Default -> dropStatus.label
        is DropStatus.NotAvailable -> dropStatus.label
        is DropStatus.Enrolled -> stringResource(
            R.string.External_Token_Details_Drop_Status_Enrolled,
            dropStatus.completedLevels, dropStatus.totalLevels
        )
        DropStatus.DropStatusUnknown -> stringResource(R.string.External_Token_Details_Drop_Status_Finished)
    }
    // Modifier order matters here. The 24dp padding applied first stays outside the coloured
    // background and the tap area, so that margin neither shows colour nor responds to taps. The
    // last 20dp padding insets the content inside the rounded background.
    Row(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .background(drop.primaryColor, RoundedCornerShape(16.dp))
            .clickable(onClick = onDropClicked)
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the 40dp icon leaves, so a long token
        // name wraps instead of pushing the icon out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(drop.tokenName, style = MaterialTheme.typography.h3.copy(color = ColorTokens.white))
            VerticalSpacer(8.dp)
            Text(status, style = MaterialTheme.typography.dropStatus.copy(color = ColorTokens.white))
            VerticalSpacer(16.dp)
            // The counter is drawn in white at 80% alpha, dimmer than the name and status above
            // it.
            Text(
                drop.counterLabel,
                style = MaterialTheme.typography.dropCounter.copy(color = ColorTokens.white.copy(alpha = 0.8f)),
            )
        }
        // rememberImagePainter loads drop.tokenIcon from its location. The fixed 40dp size keeps
        // the slot the same before and after the image arrives.
        Image(
            painter = rememberImagePainter(drop.tokenIcon),
            contentDescription = "Token Icon",
            modifier = Modifier.size(40.dp),
        )
    }
}
