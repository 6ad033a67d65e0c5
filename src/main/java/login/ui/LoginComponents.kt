/*
 * Reusable Compose pieces for the login screens: an action footer, a tappable centred label, a
 * screen section and two text styles. NextActionButton turns a NextActionState into a primary
 * button's loading and enabled flags. Section draws an app bar and a scrolling body, both tinted
 * by one InputStatus colour. The text helpers differ in width: BodyText always fills its row,
 * while HeadingText sizes only as the caller's modifier says.
 */
package login.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.phone.flow.NextActionState
import app.ui.components2.AppBarRow
import app.ui.components2.PrimaryButton
import app.ui.compose2.ColorTokens
import app.ui.compose2.actionLabelStyle
import app.ui.modifiers.screenPadding
import app.ui.components2.VerticalSpacer

/**
 * A Loading state shows the spinner but leaves the button enabled, because only Disabled turns
 * enabling off; every other state gives an enabled, non-loading button.
 */
@Composable
fun NextActionButton(
    nextActionState: NextActionState,
    icon: (@Composable () -> Unit)? = null, buttonText: @Composable () -> String, onNextClicked: () -> Unit ) {
    Column(
        modifier = Modifier
            .background(ColorTokens.actionBackground, RectangleShape)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label comes from a composable lambda, so it is read again on each recomposition of
        // the column.
        val text = buttonText()
        PrimaryButton(
            loading = nextActionState is NextActionState.Loading,
            text = text,
            enabled = nextActionState !is NextActionState.Disabled,
            onClick = onNextClicked
        )
        // When given, the icon is drawn under the button; null draws nothing.
        icon?.invoke()
    }
}

@Composable
fun ActionRowLabel(
    text: AnnotatedString, onClick: (() -> Unit)? = null ) {
    // The click modifier is added even when onClick is null, so the label still takes taps and
    // they do nothing.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().testTag("LoginComponents-ActionRowLabel")
            .clickable { onClick?.invoke() },
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.actionLabelStyle().copy(color = ColorTokens.actionLabel))
}

@Composable
fun Section(
    status: InputStatus = InputStatus.Default,
    spacing: Float = 24f,
    appBarContent: @Composable RowScope.() -> Unit = {},
    content: @Composable () -> Unit
) {
    Column(
            modifier = Modifier
                .screenPadding()
                .background(status.backgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
    ) {
        // The app bar gets the same status colour as the section, so header and body change colour
        // together.
        AppBarRow(
            backgroundColor = status.backgroundColor,
            appBarRow = appBarContent)

        // Scrollable body with the configurable side spacing
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = spacing.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The scroll state is remembered per Section, and the side padding is spacing in dp:
            // the default 24f gives 24.dp on each side.
            content()
            // A fixed 24-unit gap follows the content, so the last item sits clear of the end of
            // the scrolled area.
            VerticalSpacer(24)
        }
    }

}

@Composable
fun HeadingText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center
) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        style = MaterialTheme.typography.body1.copy(color = ColorTokens.headingText))
}

@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center ) {
    // fillMaxWidth is chained onto the caller's modifier, so textAlign lays the text out across
    // the full row width.
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        textAlign = textAlign,
        style = MaterialTheme.typography.h2.copy(color = ColorTokens.bodyText))
}
