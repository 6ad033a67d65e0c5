/*
 * Draws a rounded, clickable drop card with Jetpack Compose. showDropItem paints the card
 * background and two corner gradients sized from the card's measured size, then picks a status
 * composable by drop.status. Each status composable builds a label and passes it to
 * showDropContent, which lays out the name, the status row, the token icon and the counter. The
 * unavailable variant also draws a dimmed overlay on top. Because the gradients read the size
 * reported by onSizeChanged, the first frame uses a zero size and the card recomposes once it has
 * been measured.
 */
package app.drop.ui

import airdrop.ui.Drop
import airdrop.ui.DropStatus.Default as DropStatusDefault
import airdrop.ui.DropStatus.Enrolled as DropStatusEnrolled
import airdrop.ui.DropStatus.NotAvailable as DropStatusNotAvailable
import airdrop.ui.DropStatus.DropStatusUnknown
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.lanbetor.R
import app.ui.compose2.ColorTokens
import app.ui.theme.dropCounter
import app.ui.theme.dropStatus
import app.ui.components2.CircularIndicator
import app.ui.components2.IndicatorStyle
import app.ui.components2.Spacers
import progress.AddressFormatter

/**
 * For a Default status, the card shows the status's own label, and showDropContent draws no
 * indicator before it.
 */
@Composable
fun showLabeledStatus(drop: Drop, status: DropStatusDefault) {
    showDropContent(drop, status.label)
}

@Composable
fun showDropItem(
    modifier: Modifier = Modifier,
    drop: Drop,
    onDropClicked: (AddressFormatter) -> Unit,
) {
    // Measured card size, used to place and scale the gradients
    var topCardHeight by remember { mutableStateOf(IntSize.Zero) }
    // Modifier order matters here: the shaped background comes first, then clip, so the ripple
    // from clickable and both gradients stay inside the 16dp corners. Each radius is width / 1.5 +
    // 1, so a 300px-wide card gives 201px. The + 1 keeps the radius above zero before measurement,
    // while the width is still 0. The second gradient is centred at Offset(width, height), the
    // bottom-right corner.
    Box(
        modifier
            .background(
                color = drop.primaryColor,
                shape = RoundedCornerShape(16.dp),
            )
            .onSizeChanged { size ->
                topCardHeight = size
            }
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = {
                onDropClicked.invoke(AddressFormatter(drop.id))
            })
            // Drop radial gradients: one from the top-left corner, one from the bottom-right corner
            .background(
                Brush.radialGradient(
                    colors = listOf(drop.secondaryColor, Color.Transparent),
                    center = Offset.Zero,
                    radius = (topCardHeight.width / 1.5f) + 1,
                )
            )
            .background(
                Brush.radialGradient(
                    colors = listOf(drop.secondaryColor2, Color.Transparent),
                    center = Offset(topCardHeight.width * 1f, topCardHeight.height * 1f),
                    radius = (topCardHeight.width / 1.5f) + 1,
                )
            ),
    ) {
        // DropStatusUnknown is matched by equality and shown as the finished state. Any status not
        // listed hits the else branch and renders nothing, which leaves only the coloured,
        // clickable card.
        when (val status = drop.status) {
            is DropStatusEnrolled -> showEnrolledStatus(drop, status)
            DropStatusUnknown -> showFinishedStatus(drop)
            is DropStatusNotAvailable -> showUnavailableStatus(
                drop,
                status
            )
            is DropStatusDefault -> showLabeledStatus(drop, status)
            else -> {}
        }
    }
}

/**
 * The caller supplies the text label, while drop.status only decides which leading indicator
 * appears in front of it.
 */
@Composable
fun showDropContent(drop: Drop, status: String) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this column all the width the row has left, which pins the 40dp
            // token icon to the right edge.
            Column(modifier = Modifier.weight(1f)) {
                // Drop name
                Text(
                    drop.tokenName,
                    style = MaterialTheme.typography.h3.copy(color = ColorTokens.white),
                )
                Spacers.spacerHeight(8.dp)

                //////////////////////////
                // CIRCULAR PROGRESS & STATUS
                ////////////////////////////
                Row(verticalAlignment = Alignment.CenterVertically) {
                    when (drop.status) {
                        is DropStatusEnrolled -> {
                            // With 3 of 4 levels completed, progress is 0.75. This is float
                            // division, so a totalLevels of 0 yields NaN or Infinity rather than
                            // throwing.
                            val progress =
                                drop.status.completedLevels.toFloat() / drop.status.totalLevels.toFloat()
                            CircularIndicator(
                                progress = progress,
                                color = ColorTokens.white,
                                trackColor = ColorTokens.white.copy(alpha = 0.4f),
                                strokeWidth = 2,
                                size = 20.dp,
                                style = IndicatorStyle.Circular,
                                determinate = true,
                            )
                            Spacers.spacerWidth(8.dp)
                        }
                        // A finished drop shows a 20dp checkmark, the same size as the progress
                        // indicator, so the label starts at the same position.
                        DropStatusUnknown -> {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_checkmark_circle),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = ColorTokens.white,
                            )
                            Spacers.spacerWidth(8.dp)
                        }
                        is DropStatusDefault, is DropStatusNotAvailable -> {}
                        else -> {}
                    }
                    // For the Default and NotAvailable statuses nothing is drawn before this text,
                    // so it sits first in the row.
                    Text(
                        status,
                        style = MaterialTheme.typography.dropStatus.copy(color = ColorTokens.white),
                    )
                }
            }

            //////////////////////////
            // TOKEN ICON
            ////////////////////////////
            val iconPainter = rememberImagePainter(drop.tokenIcon)
            // Coil's rememberImagePainter loads drop.tokenIcon asynchronously, and the Image draws
            // whatever the painter currently holds.
            Image(
                painter = iconPainter,
                contentDescription = "Token Icon",
                modifier = Modifier.padding(end = 4.dp).size(40.dp),
            )
        }

        // Separates the name and status block from the counter label below it.
        Spacers.spacerHeight(16.dp)

        //////////////////////////
        // COUNTER
        ////////////////////////////
        Text(
            drop.counterLabel,
            style = MaterialTheme.typography.dropCounter.copy(color = ColorTokens.white.copy(alpha = 0.8f)),
        )
    }
}

@Composable
fun showEnrolledStatus(drop: Drop, status: DropStatusEnrolled) {
    // The enrolled label is formatted with the completed and total level counts, for example 3 and
    // 4.
    val label = stringResource(
        id = R.string.External_Token_Details_Drop_Status_Enrolled,
        status.completedLevels, status.totalLevels
    )
    showDropContent(drop, label)
}

@Composable
fun showFinishedStatus(drop: Drop) {
    // A finished drop always uses this fixed string, whatever the drop holds.
    val label = stringResource(R.string.External_Token_Details_Drop_Status_Finished)
    showDropContent(drop, label)
}

/**
 * The BoxScope receiver provides align, which is available because showDropItem calls this from
 * inside its Box content.
 */
@Composable
fun BoxScope.showUnavailableStatus(
    drop: Drop,
    status: DropStatusNotAvailable
) {
    // The content is composed before the overlay, so the Box draws the scrim and icon on top of
    // it.
    showDropContent(drop, status.label)
    val painter = painterResource(id = R.drawable.ic_unavailable)
    // Tinting with ColorFilter.tint recolours the icon's drawn pixels to white.
    val tintColor = ColorTokens.white

    // Dimmed overlay over the whole card with the centered icon
    Image(
        painter = painter,
        contentDescription = "Unavailable icon",
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.scrim.copy(alpha = 0.6f), RoundedCornerShape(12.dp))
            .align(Alignment.Center),
        contentScale = ContentScale.Inside,
        colorFilter = ColorFilter.tint(tintColor),
    )
}
