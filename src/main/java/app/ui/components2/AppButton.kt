/*
 * Builds the app's buttons on a single AppButton box. Its style supplies the shape and colours,
 * enabled picks the normal or disabled ones, and loading swaps the label for a spinner.
 * PrimaryButton wraps AppButton with a ClickDebouncer that it keeps across recompositions, and
 * that debouncer filters clicks before they reach the caller's handler. ButtonContent places the
 * label and an optional icon in the order IconPlacement asks for. ButtonGlyph draws that icon from
 * a drawable or a custom composable, in the same content colour as the text.
 */
package app.ui.components2

import android.os.SystemClock
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's button: a full-width box of [height] inset by [horizontalPadding], coloured by
 * [style]. While [loading] it shows a progress indicator instead of its label and takes no clicks;
 * a disabled button takes none either. [elevation] lifts filled buttons with a shadow.
 */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.Primary(),
    enabled: Boolean = true,
    loading: Boolean = false,
    icon: IconPlacement = IconPlacement.Hidden,
    textStyle: TextStyle = MaterialTheme.typography.button,
    elevation: Dp = 0.dp,
    height: Dp = 56.dp,
    horizontalPadding: Dp = 24.dp,
) {
    val colors = style.colors
    val shape = RoundedCornerShape(style.cornerRadius)
    // The colours depend only on enabled. Loading does not change them, so a loading button keeps
    // its enabled look even though it takes no clicks.
    val container = if (enabled) colors.containerColor() else colors.disabledContainerColor()
    val content = if (enabled) colors.contentColor() else colors.disabledContentColor()
    // Order matters here. The shadow comes before clip, so it is drawn outside the clipped shape.
    // Clickable comes after clip, so its ripple stays inside the rounded corners. A container with
    // alpha 0 gets no shadow even when an elevation is given.
    Box(
        modifier = modifier
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth()
            .height(height)
            .let { if (elevation > 0.dp && container.alpha > 0f) it.shadow(elevation, shape) else it }
            .clip(shape)
            .background(container, shape)
            .let { if (style.hasBorder) it.border(1.dp, colors.borderColor, shape) else it }
            .clickable(enabled = enabled && !loading, role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The spinner replaces both the label and the icon, in the content colour. The box's fixed
        // height keeps the button the same size while it loads.
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = content, strokeWidth = 2.dp)
        } else {
            // The label and any icon are drawn in the enabled or disabled content colour picked
            // above.
            ButtonContent(text, icon, content, textStyle)
        }
    }
}

/**
 * The primary (dark filled) AppButton, with an optional leading icon. Clicks that come within
 * [clickDebounceMillis] of the last accepted click are dropped, so a double tap runs [onClick] once.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    @DrawableRes iconRes: Int? = null,
    horizontalPadding: Dp = 24.dp,
    elevation: Dp = 0.dp,
    clickDebounceMillis: Long = 0L,
) {
    // Remember with no keys keeps one debouncer, and so one last-accepted time, for as long as
    // this button stays in the composition. The elapsedRealtime clock counts from boot, so
    // changing the wall clock neither opens nor closes the window.
    val debouncer = remember { ClickDebouncer { SystemClock.elapsedRealtime() } }
    // Clicks are filtered before the caller's onClick runs. With the default interval of 0 every
    // click passes, because the time since the last accepted click is never negative.
    AppButton(
        text = text,
        onClick = { if (debouncer.accept(clickDebounceMillis)) onClick() },
        modifier = modifier,
        style = ButtonStyle.Primary(),
        enabled = enabled,
        loading = loading,
        // A resource id of 0 (no resource) is no icon, as the verification sheet's buttons pass it.
        icon = if (iconRes != null && iconRes != 0) IconPlacement.Leading(ContentState.Drawable(iconRes)) else IconPlacement.Hidden,
        elevation = elevation,
        horizontalPadding = horizontalPadding,
    )
}

/** Lets a click through only when at least the given interval has passed since the last one let through. */
internal class ClickDebouncer(private val now: () -> Long) {
    /**
     * This is null until the first click, so the first click always passes, whatever the interval.
     */
    private var lastAccepted: Long? = null

    fun accept(intervalMillis: Long): Boolean {
        val time = now()
        val last = lastAccepted
        // Take an interval of 500 ms with a click accepted at 1000. A click at 1300 gives 300 <
        // 500 and is dropped, and lastAccepted stays at 1000, so dropped clicks do not extend the
        // window. A click at 1500 gives 500, which is not less than 500, so it passes and becomes
        // the new lastAccepted.
        if (last != null && time - last < intervalMillis) return false
        lastAccepted = time
        return true
    }
}

@Composable
private fun ButtonContent(text: String, icon: IconPlacement, color: Color, textStyle: TextStyle) {
    // The label keeps to one line and is ellipsized, so a long text never grows the fixed-height
    // button.
    val label = @Composable {
        Text(text = text, color = color, style = textStyle, textAlign = TextAlign.Center, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
    // The icon takes the text colour and sits 8 dp from the label: above it for Top, before it for
    // Leading, after it for Trailing.
    when (icon) {
        IconPlacement.Hidden -> label()
        is IconPlacement.Top -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
            ButtonGlyph(icon.iconType, color)
            Spacer(Modifier.height(8.dp))
            label()
        }
        is IconPlacement.Leading -> Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
            ButtonGlyph(icon.iconType, color)
            Spacer(Modifier.width(8.dp))
            label()
        }
        is IconPlacement.Trailing -> Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
            label()
            Spacer(Modifier.width(8.dp))
            ButtonGlyph(icon.iconType, color)
        }
    }
}

@Composable
private fun ButtonGlyph(state: ContentState, color: Color) {
    // Drawable icons are tinted and sized to 20 dp. Custom content is drawn as given, with neither
    // the tint nor the size applied.
    when (state) {
        is ContentState.Drawable -> Icon(painter = painterResource(state.resId), contentDescription = null, tint = color, modifier = Modifier.size(20.dp))
        is ContentState.Custom -> state.content()
    }
}

/** An AppButton in the given style (primary by default). */
@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: ButtonStyle = ButtonStyle.Primary(),
) = AppButton(text = text, onClick = onClick, modifier = modifier, style = style, enabled = enabled)
