/*
 * Lays out a requirements page: a top bar whose single action depends on a flag, above a
 * scrollable body that holds caller-supplied main content and an optional footer. The caller owns
 * all state, and this screen only reports taps through the skip and back callbacks without
 * changing the flag. Two small text helpers give centred body and hint styling for use inside that
 * content.
 */
package app.legal4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.insets.insetsPadding
import com.lanbetor.R
import app.ui.components2.AppBar
import app.ui.components2.BackButton
import app.ui.components2.rippleClickable
import app.ui.compose2.AppBarColor
import app.ui.compose2.BackgroundColor
import app.ui.compose2.HintTextColor
import app.ui.compose2.TextColor

/**
 * When checked is true, the bar shows a skip label that calls onSkipClick; otherwise a close icon
 * calls onBackClicked, so only one of the two callbacks is reachable at a time. The alignment
 * value places the bar's contents inside the box, but the skip label overrides it with its own end
 * alignment.
 */
@Composable
fun RequirementsScreen(
    checked: Boolean,
    onSkipClick: () -> Unit,
    onBackClicked: () -> Unit,
    alignment: Alignment = Alignment.CenterStart,
    mainScrollableContent: @Composable ColumnScope.() -> Unit,
    footerContent: @Composable ColumnScope.() -> Unit = {},
) {
    // The outer column keeps the bar outside the scrolled region, so the bar stays in place while
    // the body scrolls.
    Column(
        modifier = Modifier.background(BackgroundColor, RectangleShape),
    ) {
        AppBar(backgroundColor = AppBarColor) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = alignment,
            ) {
                // Skipping shows a text action, otherwise a close button goes back
                if (checked) {
                    // Padding comes before rippleClickable, so the 24dp end padding lies outside
                    // the tappable area rather than enlarging it.
                    Text(
                        text = stringResource(R.string.Legal_Requirements_Skip_Label),
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 24.dp)
                            .rippleClickable { onSkipClick() },
                        style = MaterialTheme.typography.subtitle1.copy(color = TextColor),
                    )
                } else {
                    BackButton(
                        onClick = onBackClicked,
                        iconRes = R.drawable.ic_close_white,
                    )
                }
            }
        }
        // fillMaxSize and insetsPadding come before verticalScroll, so they size the viewport; the
        // horizontal 24dp padding comes after it, so that padding scrolls with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .insetsPadding()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // Main content is centred horizontally and scrolls together with the footer rather
            // than separately.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                mainScrollableContent()
            }
            // The footer always gets 16dp of top padding, so even the default empty footer leaves
            // that gap below the main content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                footerContent()
            }
        }
    }
}

/**
 * The colour is set both as an argument and in the style; the explicit argument takes precedence,
 * and both use TextColor here.
 */
@Composable
fun RequirementText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = TextColor,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body2.copy(color = TextColor),
    )
}

/**
 * Unlike RequirementText, this uses the larger h2 style in HintTextColor and takes no modifier, so
 * callers cannot add padding or size.
 */
@Composable
fun HintText(text: String) {
    Text(
        text = text,
        color = HintTextColor,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h2.copy(color = HintTextColor),
    )
}
