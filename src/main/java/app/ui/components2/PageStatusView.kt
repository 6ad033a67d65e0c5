/*
 * Builds the head of a transaction status page from an icon, an optional title, a subtitle and a
 * status. The icon is drawn 72 dp inside an 88 dp box, leaving 8 dp on each side for the spinner
 * ring drawn over it while Loading. Done and Failed instead put a small badge at the box's
 * bottom-end corner. Any other status shows only the icon.
 */
package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.swap.ui.PageStatus
import app.ui.compose2.ColorTokens
import app.ui.compose2.typography
import app.ui.state3.Background

/**
 * The head of a transaction status page: the token's [icon] in a circle, ringed by a spinner while
 * the transaction is [PageStatus.Loading] and marked with a tick once [PageStatus.Done] or a cross
 * once [PageStatus.Failed]; under it the [title] in [color] and the [subtitle] (each left out when
 * blank).
 */
@Composable
fun pageStatusView(
    icon: Background<*>,
    title: String?,
    subtitle: String,
    color: Color,
    pageStatus: PageStatus,
) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.size(88.dp), contentAlignment = Alignment.Center) {
            // Zero overlap means the image is not inset and fills the whole circle.
            IconRowItem(icon = icon, size = 72.dp, overlap = 0.dp)
            if (pageStatus == PageStatus.Loading) {
                // The ring has the box's 88 dp size, so it circles the icon 8 dp outside its edge.
                CircularProgressIndicator(modifier = Modifier.size(88.dp), color = color, strokeWidth = 3.dp)
            }
            if (pageStatus == PageStatus.Done || pageStatus == PageStatus.Failed) {
                // The 4 dp padding gives the 20 dp mark a 28 dp disc in the screen background
                // colour, which covers the icon's edge at the corner.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .background(ColorTokens.background, CircleShape)
                        .padding(4.dp),
                ) {
                    // Only Done and Failed reach this branch, so any status that is not Done gets
                    // the cross.
                    if (pageStatus == PageStatus.Done) StatusIcons.CheckmarkIcon() else StatusIcons.CloseIcon()
                }
            }
        }
        // A null, empty or whitespace-only title drops the text together with its 16 dp top gap.
        if (!title.isNullOrBlank()) {
            Text(
                text = title,
                modifier = Modifier.padding(top = 16.dp),
                style = typography.h2.copy(color = color),
                textAlign = TextAlign.Center,
            )
        }
        // A blank subtitle is left out along with its 8 dp gap.
        if (subtitle.isNotBlank()) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 8.dp),
                style = typography.body1.copy(color = ColorTokens.contentSecondary),
                textAlign = TextAlign.Center,
            )
        }
    }
}
