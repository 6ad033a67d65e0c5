/*
 * Draws a Compose text button whose colors animate between enabled and disabled states. It can
 * show an icon above, before or after the label, and a divider along the bottom. TextButton builds
 * one modifier chain (height, padding, colored shadow, background, clip) and attaches its click
 * through the Modifier.clickable extension defined here, which wraps ComposedClickModifier.
 * ButtonIcon draws the icon slot from a drawable resource or from custom composable content. The
 * click lambda is remembered against enabled, clickWhenDisabled and both callbacks, so it is
 * rebuilt whenever any of them changes.
 */
package app.ui.components2

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.modifiers.coloredShadow

/**
 * The Long parameter named color is not a color. Its default of 500 goes to Modifier.clickable and
 * from there to ComposedClickModifier as throttleInterval.
 */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonColors.Default(),
    enabled: Boolean = true,
    icon: IconPlacement = IconPlacement.Hidden,
    text: String,
    shape: Shape = RoundedCornerShape(12.dp),
    horizontalPadding: Dp = 24.dp,
    hasBorder: Boolean = true,
    clickWhenDisabled: Boolean = false,
    color: Long = 500,
    hasVerticalPadding: Boolean = true,
    textStyle: TextStyle = MaterialTheme.typography.button,
    height: Dp = 56.dp,
    onDisabledClick: () -> Unit = NoOpAction,
    borderWidth: Dp = 1.dp,
    showDivider: Boolean = false,
    onClick: () -> Unit
) {
    // When enabled flips, animateColorAsState fades between the two targets instead of jumping;
    // disabling moves containerColor() gradually toward disabledContainerColor().
    val containerColor by animateColorAsState(if (enabled) colors.containerColor() else colors.disabledContainerColor())
    val contentColor by animateColorAsState(if (enabled) colors.contentColor() else colors.disabledContentColor())
    // The first shape passed in is kept for the lifetime of this composition
    val buttonShape = remember { shape }

    // Height is set before padding, so the horizontal padding sits inside the fixed height. The
    // shadow comes before the background so it is drawn behind it. The shadow radius drops to 0.dp
    // when hasVerticalPadding is false, while offsetY stays at 10.dp.
    val finalModifier = modifier
        .height(height)
        .padding(horizontal = horizontalPadding)
        .coloredShadow(
            color = containerColor,
            alpha = 0.2f,
            shadowRadius = if (hasVerticalPadding) 20.dp else 0.dp,
            offsetY = 10.dp
        )
        .background(containerColor, buttonShape)
        .wrapContentSize()
        .clip(buttonShape)

    // Disabled buttons forward the click to onDisabledClick unless clickWhenDisabled is set
    val clickAction: () -> Unit = remember(enabled, clickWhenDisabled, onClick, onDisabledClick) {
        {
            // Example: with enabled false and clickWhenDisabled true, onClick runs; with both
            // false, onDisabledClick runs instead.
            if (enabled || clickWhenDisabled) onClick.invoke()
            else if (!enabled) onDisabledClick.invoke()
        }
    }

    // The click and the optional border are added after clip, on top of finalModifier. The border
    // uses colors.borderColor directly, so it does not animate with the enabled state.
    Box(
        modifier = finalModifier.clickable(color = color, onClick = clickAction)
            .let { if (hasBorder) it.border(borderWidth, colors.borderColor, buttonShape) else it }
    ) {
        // Top, Leading and Trailing carry an iconType. Hidden is matched as a single value and
        // draws only the label.
        when (icon) {
            is IconPlacement.Top -> {
                Column(modifier = Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                    // This icon is tinted with colors.contentColor() whatever the enabled state,
                    // while the label uses the animated contentColor.
                    ButtonIcon(icon = icon.iconType, color = colors.contentColor())
                    spacerHeight(8.dp)
                    Text(text = text, color = contentColor, style = textStyle)
                }
            }

            is IconPlacement.Leading -> {
                Row(modifier = Modifier.align(Alignment.Center), verticalAlignment = Alignment.CenterVertically) {
                    // The leading icon's tint switches at once with enabled instead of following
                    // the animated contentColor.
                    ButtonIcon(
                        icon = icon.iconType,
                        color = if (enabled) colors.contentColor() else colors.disabledContentColor()
                    )
                    spacerWidth(8.dp)
                    Text(text = text, color = contentColor, textAlign = TextAlign.Center, style = textStyle)
                }
            }

            is IconPlacement.Trailing -> {
                Row(modifier = Modifier.align(Alignment.Center), verticalAlignment = Alignment.CenterVertically) {
                    Text(text = text, color = contentColor, textAlign = TextAlign.Center, style = textStyle)
                    spacerWidth(8.dp)
                    // Like the Top case, the trailing icon keeps the enabled content color even
                    // when the button is disabled.
                    ButtonIcon(icon = icon.iconType, color = colors.contentColor())
                }
            }

            IconPlacement.Hidden -> {
                Row(modifier = Modifier.align(Alignment.Center), verticalAlignment = Alignment.CenterVertically) {
                    Text(text = text, color = contentColor, textAlign = TextAlign.Center, style = textStyle)
                }
            }
        }

        // The divider spans the full width at the bottom center at 20% alpha. It uses the content
        // color when enabled and the container color when disabled.
        if (showDivider) {
            Divider(
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                color = (if (enabled) colors.contentColor() else colors.containerColor()).copy(alpha = 0.2f)
            )
        }
    }
}

@Composable
fun ButtonIcon(
    icon: ContentState?,
    color: Color
) {
    // A null icon throws NoWhenBranchMatchedException, so callers must pass a Drawable or Custom
    // ContentState.
    when (icon) {
        is ContentState.Drawable -> Icon(
            painter = painterResource(id = icon.resId),
            contentDescription = "Button icon",
            tint = color
        )

        is ContentState.Custom -> icon.content()

        null -> throw NoWhenBranchMatchedException()
    }
}

/**
 * [color] is handed to the ComposedClickModifier as its throttle interval in milliseconds (0 lets
 * every click through). composed builds the ComposedClickModifier separately for each element it
 * is applied to.
 */
fun Modifier.clickable(
    enabled: Boolean = true,
    color: Long = 0L,
    onClick: () -> Unit
): Modifier = this.composed(
    factory = {
        with(
            ComposedClickModifier(
                enabled = enabled,
                onClickLabel = "",
                role = Role.Button,
                throttleInterval = color,
                onClick = onClick,
            )
        ) { Modifier.composedClick() }
    },
    inspectorInfo = NoInspectorInfo
)
