/*
 * Lays out a summary header in one column, centred: an optional round image, the headline, then
 * the subtitle. The headline is raw text or a string resource, and the resource is resolved during
 * composition. Every size and gap comes from the HeaderStyle passed in.
 */
package app.ui.components2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.compose2.ColorTokens
import app.ui.state3.UiText
import app.ui.style.HeaderStyle
import app.ui.theme.amountStyle
import app.ui.theme.bodyMedium
import coil.compose.rememberImagePainter

/**
 * The top of a summary screen, centred: the round image loaded from [imageUrl] (nothing while the
 * url is empty), the [headline] in [headlineColor] and the [subtitle] under it, spaced by [style].
 */
@Composable
fun SummaryHeader(
    headline: UiText,
    imageUrl: String,
    subtitle: String,
    headlineColor: Color,
    style: HeaderStyle,
) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // An empty url skips both the image and its spacer, so the headline moves up by imageSize
        // plus imageSpacing.
        if (imageUrl.isNotEmpty()) {
            Image(
                painter = rememberImagePainter(imageUrl),
                contentDescription = null,
                modifier = Modifier.size(style.imageSize).clip(CircleShape),
            )
            // This gap sits inside the check so that no space is left when there is no image.
            VerticalSpacer(style.imageSpacing)
        }
        // The when covers both UiText cases and is used as a value, so a new subtype will not
        // compile here until it gets a branch.
        Text(
            text = when (headline) {
                is UiText.RawText -> headline.rawText
                is UiText.ResourceText -> stringResource(headline.textResource)
            },
            style = MaterialTheme.typography.amountStyle.copy(color = headlineColor),
            textAlign = TextAlign.Center,
        )
        // This gap is always laid out, even when the subtitle is empty.
        VerticalSpacer(style.headlineSpacing)
        // Unlike in pageStatusView, the subtitle is drawn even when it is empty.
        Text(
            text = subtitle,
            style = MaterialTheme.typography.bodyMedium.copy(color = ColorTokens.contentSecondary),
            textAlign = TextAlign.Center,
        )
    }
}
