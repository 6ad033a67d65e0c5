/*
 * Builds the rows of a settings screen as composable functions, most drawn as a full-width card
 * inset 24dp from the screen sides, with a rounded background and clipping. Rows hold no state of
 * their own: selection, checked, progress and enabled values come from the caller, and taps and
 * long presses are passed to callbacks, so a row changes only when the caller recomposes it with
 * new values. Most default callbacks are the no-op singletons of this package. Rows that take an
 * enabled or disabled flag switch off their click handling and draw at half opacity when disabled.
 * Only the progress row keeps internal state, an animation of its value.
 */
package settings

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.settings2.AppVersion2
import com.lanbetor.R
import app.ui.components2.HorizontalSpacer
import components.IconBox
import app.ui.components2.IconColors
import app.ui.components2.ProgressIndicator
import app.ui.components2.ProgressIndicatorType
import app.ui.components2.drawPrimarySpinner
import app.ui.components2.VerticalSpacer
import app.ui.modifiers.applyIf
import theme.cardBackground
import theme.checkedTint
import app.ui.compose2.footnote
import theme.highlight
import theme.highlightBackground
import theme.highlightSubtitle
import theme.itemBody
import theme.itemTitle
import theme.sectionHeader
import theme.textPrimary
import theme.textSecondary
import theme.textTertiary

/**
 * Shows the formatted version name as a footnote. A long press hands both the version name and the
 * build number to the callback. An ordinary tap goes to NoOpAction, because combinedClickable
 * needs an onClick, so the tap does nothing. The opt-in marks use of the experimental foundation
 * API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun appVersionItem(appVersion: AppVersion2, onAppVersionLongCLick: (String, String) -> Unit) {
    Text(
        stringResource(R.string.Settings_App_Version, appVersion.versionName),
        modifier = Modifier
            .padding(bottom = 20.dp)
            .combinedClickable(
                onLongClick = { onAppVersionLongCLick(appVersion.versionName, appVersion.buildNumber) },
                onClick = NoOpAction
            ),
        style = MaterialTheme.typography.footnote.copy(color = textSecondary)
    )
}

/**
 * Draws a plain choice row whose checkmark appears only while selected is true. When selected is
 * false nothing takes the checkmark's place, and the weighted title row grows into the freed
 * width. The default onClick does nothing.
 */
@Composable
fun selectableItem(title: String, selected: Boolean, onClick: () -> Unit = {}) {
    // The background gets its own rounded shape, and clip comes before clickable so the press
    // ripple stays inside the rounded corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .background(cardBackground, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 19.5dp vertical padding sets the row height when there is no checkmark. With a
            // checkmark, the icon's 16dp padding above and below plus its 24dp size, 56dp in all,
            // also counts toward the height.
            Text(
                title,
                modifier = Modifier
                    .padding(vertical = 19.5.dp)
                    .weight(1f),
                style = MaterialTheme.typography.itemTitle().copy(color = textPrimary)
            )
        }
        HorizontalSpacer(12.dp)
        if (selected) {
            Icon(
                painterResource(R.drawable.ic_checkmark_thin),
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .padding(end = 16.dp)
                    .size(24.dp)
                    .wrapContentSize(),
                tint = textPrimary
            )
        }
    }
}

/**
 * Row with a coloured icon box, a title and a trailing icon. When checked, applyIf is given the
 * Dimmed modifiers, which set alpha to 15% on both the icon box and the title.
 */
@Composable
fun iconItem(
    title: String,
    icon: Int,
    iconColors: IconColors,
    checked: Boolean = false,
    onClick: () -> Unit = NoOpIconAction
) {
    // The vertical padding sits after the background, so the painted card includes the 16dp above
    // and below the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .background(cardBackground, RoundedCornerShape(12.dp))
            .padding(vertical = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Checked items are drawn dimmed
        IconBox(
            iconColors,
            icon,
            Modifier
                .padding(start = 16.dp)
                .applyIf(checked, DimmedIconModifier),
            32.dp,
            8.dp,
            0.dp
        )
        HorizontalSpacer(12.dp)
        Text(
            title,
            modifier = Modifier
                .weight(1f)
                .applyIf(checked, DimmedModifier),
            style = MaterialTheme.typography.itemTitle().copy(color = textPrimary)
        )
        HorizontalSpacer(12.dp)
        // The trailing icon tells the two states apart: a chevron in the secondary text colour
        // while unchecked, and an inverted checkmark in checkedTint once checked.
        if (!checked) {
            Icon(
                painterResource(R.drawable.ic_settings_right),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(24.dp),
                tint = textSecondary
            )
        } else {
            Icon(
                painterResource(R.drawable.ic_checkmark_inverted),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(24.dp),
                tint = checkedTint
            )
        }
    }
}

/**
 * Shows a highlighted card with a circular progress ring, a title, a subtitle and a chevron. The
 * label treats progress as a fraction: it multiplies it by 100, and toInt truncates toward zero.
 * For example, 0.456 shows 45% and 1.0 shows 100%.
 */
@Composable
fun progressItem(title: String, subtitle: String, progress: Float, onClick: () -> Unit = NoOpCallback) {
    // animateFloatAsState starts at the first progress value. Whenever a new value arrives, it
    // runs a 400ms tween from the current animated value to the new one. The ring reads .value, so
    // it recomposes on each animation frame.
    val animatedProgress = animateFloatAsState(progress, tween(400))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .background(highlightBackground, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Box stacks its children, so the percentage label is drawn over the centre of the
        // 60dp ring. The padding places the ring 25dp from the card's start, with 20dp above and
        // below it.
        Box(
            modifier = Modifier
                .padding(start = 25.dp)
                .padding(vertical = 20.dp)
        ) {
            // The track is the primary text colour at 30% alpha, drawn under the
            // highlight-coloured arc.
            ProgressIndicator(
                progress = animatedProgress.value,
                color = highlight,
                trackColor = textPrimary.copy(alpha = 0.3f),
                indicatorSize = 60.dp,
                type = ProgressIndicatorType.Circular,
            )
            // Percentage label follows the target value, not the animated one
            Text(
                "${(100 * progress).toInt()}%",
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.itemBody().copy(color = highlight, fontWeight = FontWeight.Bold)
            )
        }
        HorizontalSpacer(20.dp)
        Column(modifier = Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.subtitle2.copy(color = highlight))
            VerticalSpacer(4.dp)
            Text(subtitle, style = MaterialTheme.typography.itemBody().copy(color = highlightSubtitle))
        }
        HorizontalSpacer(20.dp)
        Icon(
            painterResource(R.drawable.ic_settings_right),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 16.dp)
                .size(24.dp),
            tint = highlight
        )
    }
}

/**
 * The caller's modifier comes first and the 16dp horizontal padding is added after it, so any
 * padding the caller sets ends up outside this one.
 */
@Composable
fun footerText(title: String, modifier: Modifier = Modifier) {
    Text(
        title,
        modifier = modifier.padding(horizontal = 16.dp),
        style = MaterialTheme.typography.subtitle1.copy(color = textPrimary)
    )
}

/**
 * Toggle row. Tapping anywhere on an enabled row calls onCheckedChange with !checked, and the
 * Switch reports its new value through the same callback, so both paths ask for the same flip. The
 * row keeps no state, so checked changes only when the caller passes the new value back in.
 */
@Composable
fun switchItem(
    title: String,
    checked: Boolean,
    enabled: Boolean,
    loading: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = NoOpToggleCallback
) {
    // When disabled, the click handler is turned off and the whole row, Switch included, is drawn
    // at 0.5 alpha.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .background(cardBackground, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .clickable(enabled = enabled) { onCheckedChange(!checked) }
            .alpha(if (!enabled) 0.5f else 1f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            title,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            style = MaterialTheme.typography.itemTitle().copy(color = textPrimary)
        )
        HorizontalSpacer(10.dp)
        // While loading, a 24dp spinner replaces the Switch. The row click still depends only on
        // enabled, so an enabled row stays tappable while loading.
        if (loading) {
            drawPrimarySpinner(
                Modifier
                    .padding(vertical = 16.dp)
                    .padding(end = 8.dp),
                24.dp,
                2.dp
            )
        } else {
            // colors overrides only the checked thumb colour; the other Switch colours keep their
            // defaults.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.padding(vertical = 4.dp),
                enabled = enabled,
                colors = SwitchDefaults.colors(checkedThumbColor = textPrimary)
            )
        }
        HorizontalSpacer(10.dp)
    }
}

/**
 * Top bar in the highlight colour with no elevation and a fixed 56dp height. The default title is
 * read from a string resource at the call site, which works because default arguments of a
 * composable are evaluated during composition.
 */
@Composable
fun headline(
    onClick: () -> Unit = {},
    title: String = stringResource(R.string.Settings_Headline),
    enabled: Boolean = true
) {
    TopAppBar(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth(),
        backgroundColor = highlight,
        elevation = 0.dp
    ) {
        // enabled decides only whether the back arrow is shown. When it is false, the title stays
        // and onClick can never be triggered.
        if (enabled) {
            IconButton(onClick = onClick) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = textPrimary)
            }
        }
        Text(title, style = MaterialTheme.typography.h6.copy(color = textPrimary))
    }
}

/**
 * Row showing a title, an optional value text and optional start and end images. Icons are
 * drawable resource ids, and null leaves out that image along with its spacing. disabled turns off
 * clicks and halves the opacity.
 */
@Composable
fun valueItem(
    title: String,
    content: String,
    startIcon: Int? = null,
    endIcon: Int? = null,
    onClick: () -> Unit = NoOpDialogAction,
    disabled: Boolean = false
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .background(cardBackground, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable(enabled = !disabled) { onClick() }
            .alpha(if (disabled) 0.5f else 1f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (startIcon != null) {
                Image(
                    painterResource(startIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .size(24.dp)
                )
                HorizontalSpacer(12.dp)
            }
            Text(
                title,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.itemTitle().copy(color = textPrimary)
            )
        }
        HorizontalSpacer(12.dp)
        // Blank content (empty or whitespace only) is left out. The content's end padding depends
        // on endIcon: with no icon, content such as "On" gets 16dp to clear the card edge. With an
        // icon it gets 0dp, because the image carries its own 16dp end padding.
        if (content.isNotBlank()) {
            Text(
                content,
                modifier = Modifier
                    .padding(end = if (endIcon == null) 16.dp else 0.dp)
                    .padding(vertical = 20.dp),
                style = MaterialTheme.typography.itemBody().copy(color = textSecondary)
            )
        }
        // The 8dp gap is added only when both the content and the end image are shown, so an image
        // on its own sits right after the 12dp spacer.
        if (endIcon != null) {
            if (content.isNotBlank()) {
                HorizontalSpacer(8.dp)
            }
            Image(
                painterResource(endIcon),
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .padding(end = 16.dp)
                    .size(24.dp)
            )
        }
    }
}

/**
 * Header above a group of rows. The 24dp start padding lines it up with the outer edge of the card
 * rows, which are inset by 24dp.
 */
@Composable
fun sectionTitle(title: String) {
    Text(
        title,
        modifier = Modifier.padding(start = 24.dp),
        style = MaterialTheme.typography.sectionHeader().copy(color = textTertiary)
    )
}
