/*
 * Builds a sign-in screen from a title, subtitle, read-more label and a list of permission
 * entries, with a fixed sign-in button at the bottom and an overlaid app bar with a close action.
 * SignInRoute reads SignInState from a view model obtained through Koin and passes its fields to
 * SignInScreen. It turns the close and sign-in callbacks into SignInAction dispatches, so the
 * screen keeps no state of its own apart from scroll position. InfoItemRow draws one permission
 * entry, and CloseNavigationIcon draws the app bar's close button.
 */
package app.airdrop.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanbetor.R
import app.ui.components2.AppBar
import app.ui.components2.ButtonIcon
import app.ui.components2.HorizontalSpacer
import designsystem.Icon
import app.ui.components2.IconSource
import app.ui.components2.VerticalSpacer
import designsystem.WorldAppButton
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import app.ui.modifiers.screenInsetsPadding
import org.koin.androidx.compose.getViewModel
import org.koin.core.qualifier.named
import signin.InfoItem
import signin.SignInAction
import signin.SignInState
import theme.Accent
import theme.AppBarBackground
import theme.IconBackground
import theme.IconTint
import theme.TextPrimary
import theme.TextSecondary
import theme.itemDescription
import theme.readMore
import app.store.StateViewModel
import app.settings.screens.state

@Composable
fun SignInScreen(
    title: String,
    subTitle: String,
    description: String,
    permissions: ImmutableList<InfoItem>,
    onCloseClicked: () -> Unit,
    onSignInClicked: () -> Unit
) {
    // One scroll state is shared by three consumers: the scrolling column, the read-more tap
    // handler that scrolls to the end, and the app bar opacity calculation.
    val scrollState = rememberScrollState()
    // A composition-bound scope is needed because animateScrollTo suspends and cannot run directly
    // inside a click lambda.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .screenInsetsPadding()
    ) {
        // Weight 1 gives this box all height left over after the button, so the button stays
        // pinned at the bottom while only the box content scrolls; the app bar is placed after the
        // column inside the box so it draws on top of it.
        Box(modifier = Modifier.weight(1f)) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.img_worldid_sign_in),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth()
                )
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = 24.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h2.copy(color = TextPrimary),
                )
                VerticalSpacer(16.dp)

                Text(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    text = subTitle,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = TextPrimary),
                )
                VerticalSpacer(16.dp)
                // Tapping the label or arrow animates to the bottom of the content, where the
                // permission rows are; indication is null, so the tap shows no ripple.
                Row(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            coroutineScope.launch {
                                scrollState.animateScrollTo(scrollState.maxValue)
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = description,
                        style = MaterialTheme.typography.readMore.copy(color = Accent),
                    )
                    HorizontalSpacer(8.dp)
                    Image(
                        painter = painterResource(id = R.drawable.ic_small_arrow_down),
                        contentDescription = "Read more icon",
                        modifier = Modifier
                            .size(24.dp)
                            .background(TextSecondary.copy(alpha = 0.1f), CircleShape)
                            .padding(2.dp),
                        colorFilter = ColorFilter.tint(Accent)
                    )
                }
                VerticalSpacer(64.dp)

                // Emits one row per permission in list order; an empty list leaves only the 64 dp
                // gap beneath the read-more row.
                permissions.forEach {
                    InfoItemRow(it)
                }
            }

            // App bar background fades in while the content is scrolled
            val opacity by remember {
                derivedStateOf {
                    // Opacity is the scrolled fraction of the scrollable range, for example value
                    // 300 with maxValue 600 gives 0.5. When the content fits without scrolling,
                    // maxValue is 0 and is raised to 1, so 0 divided by 1 keeps the bar
                    // transparent instead of dividing by zero. Inside derivedStateOf, only changes
                    // to the computed value trigger recomposition, not every scroll step.
                    scrollState.value.toFloat() / scrollState.maxValue.coerceAtLeast(1)
                }
            }
            val backgroundColor = AppBarBackground.copy(alpha = opacity)
            AppBar(
                backgroundColor = backgroundColor,
                showDivider = false,
            ) {
                CloseNavigationIcon(onCloseClicked)
            }
        }

        // Sits outside the weighted box, so scrolling never moves it, and a tap goes straight to
        // the caller's sign-in callback.
        WorldAppButton(
            modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
            leadingIcon = ButtonIcon.Leading(IconSource.Drawable(R.drawable.ic_qr_scan)),
            text = stringResource(id = R.string.Sign_In_With_Lanbetor_Sign_In_Button_Title),
            onClick = onSignInClicked,
        )
    }
}

@Composable
fun InfoItemRow(item: InfoItem) {
    // Horizontal padding matches the 24 dp used by the title and subtitle, and the bottom padding
    // spaces consecutive rows 32 dp apart.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(bottom = 32.dp)
    ) {
        // The 40 dp circle minus 8 dp padding on each side leaves a 24 dp area for the icon
        // drawable.
        Image(
            painter = painterResource(id = item.iconRes),
            contentDescription = "",
            modifier = Modifier
                .size(40.dp)
                .background(IconBackground, CircleShape)
                .padding(8.dp)
        )
        HorizontalSpacer(16.dp)
        // Weight 1 gives the text column the width left after the icon and spacer, so long titles
        // and descriptions wrap instead of pushing past the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.title,
                style = MaterialTheme.typography.subtitle1.copy(color = TextPrimary),
            )
            VerticalSpacer(6.dp)
            Text(
                text = item.description,
                style = MaterialTheme.typography.itemDescription.copy(color = TextSecondary),
            )
        }
    }
}

@Composable
fun SignInRoute(
    viewModel: StateViewModel<SignInState> = getViewModel(qualifier = named("world-id-sign-in")),
) {
    // Collecting the state flow recomposes the screen on each new SignInState, so every displayed
    // text and the permission list come from that state.
    val state by viewModel.state.collectAsState()

    SignInScreen(
        title = state.title,
        subTitle = state.subTitle,
        description = state.description,
        permissions = state.permissions,
        onCloseClicked = { viewModel.dispatch(SignInAction.CloseClicked) },
        onSignInClicked = { viewModel.dispatch(SignInAction.SignInClicked) },
    )
}

@Composable
fun CloseNavigationIcon(onCloseClicked: () -> Unit) {
    // The full-width box fills the app bar's navigation slot, and the icon inside it is placed at
    // the box's default top-start position.
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Icon(
            containerBackground = TextPrimary,
            tint = IconTint,
            onClick = onCloseClicked,
            iconResId = R.drawable.ic_close_white,
        )
    }
}
