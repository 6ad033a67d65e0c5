/*
 * Shows an info screen that explains either claiming or reserving, chosen from a route string.
 * InfoScreen turns that string into a ClaimMode and builds button callbacks that send navigation
 * actions to RecoveryViewModel. InfoContent stacks a scrolling column (card, header, subtitle,
 * three bullet items) under a fixed bottom bar that holds the primary button. InfoHeader,
 * InfoSubtitle and the bullet titles and subtitles each pick a string resource per mode, and
 * styling comes from theme typography and ColorTokens.
 */
package app.claim

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanbetor.R
import app.ui.components2.PrimaryButton
import app.ui.components2.rememberScrollFraction
import app.ui.components2.spacerHeight
import app.ui.components2.spacerWidth
import app.ui.modifiers.screenInsetsPadding
import app.backup.flow.NavigationAction
import org.koin.androidx.compose.koinViewModel
import app.ui.compose2.ColorTokens
import theme.buttonStyle
import app.ui.theme.subtitleStyle
import app.store.RecoveryViewModel
import widgets.BorderedCard

@Composable
fun InfoScreen(
    infoType: String,
    viewModel: RecoveryViewModel = koinViewModel()
) {
    // The comparison is case-sensitive against lowercased enum names. "claiming" gives Claiming
    // and "reserving" gives Reserving, while any other value, such as "Claiming" or an empty
    // string, falls back to Claiming.
    val claimMode = when (infoType) {
        ClaimMode.Claiming.name.lowercase() -> ClaimMode.Claiming
        ClaimMode.Reserving.name.lowercase() -> ClaimMode.Reserving
        else -> ClaimMode.Claiming
    }

    // Each lambda is wrapped in remember keyed on viewModel, so InfoContent gets the same callback
    // instances on every recomposition until the view model itself changes.
    InfoContent(
        claimMode = claimMode,
        onPrimaryClick = remember(viewModel) {
            {
                // Tapping the primary button dispatches GoToDashboard to the view model.
                viewModel.dispatch(NavigationAction.GoToDashboard)
            }
        },
        onSecondaryClick = remember(viewModel) {
            {
                // This callback dispatches GoToIntro to the view model.
                viewModel.dispatch(NavigationAction.GoToIntro)
            }
        }
    )
}

@Composable
fun InfoContent(
    claimMode: ClaimMode,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    // The column's verticalScroll and rememberScrollFraction below share this scroll state, which
    // is kept across recompositions.
    val scrollState = rememberScrollState()
    val typography = theme.typography
    val colors = ColorTokens

    // The column and the bottom bar are both children of this Box. The bar is declared after the
    // column, so it is drawn on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.backgroundColor)
            .screenInsetsPadding()
    ) {
        // Arrangement.Center only centres the content when it is shorter than the viewport; taller
        // content simply scrolls from the top.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .padding(horizontal = 24.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            spacerHeight(116.dp)


            // The card gets an empty content block, so only its rounded shape, fill colour and 1dp
            // gradient-coloured border are shown.
            BorderedCard(
                RoundedCornerShape(8.dp),
                colors.buttonColor,
                BorderStroke(1.dp, colors.gradientColor),
                3.dp
            ) {}


            spacerHeight(48.dp)

            InfoHeader(claimMode)

            spacerHeight(16.dp)

            InfoSubtitle(claimMode)

            spacerHeight(60.dp)

            // In both modes the first two bullets use the same title resource, and only their
            // subtitle switches to a Reserve_ string when reserving.
            BulletPointItem(
                icon = R.drawable.bullet_point_icon_1,
                title = when (claimMode) {
                    ClaimMode.Claiming -> stringResource(R.string.Claim_Lanbetor_Info_Screen_Bullet_Point_1_Title)
                    ClaimMode.Reserving -> stringResource(R.string.Claim_Lanbetor_Info_Screen_Bullet_Point_1_Title)
                },
                subtitle = when (claimMode) {
                    ClaimMode.Claiming -> stringResource(R.string.Claim_Lanbetor_Info_Screen_Bullet_Point_1_Subtitle)
                    ClaimMode.Reserving -> stringResource(R.string.Reserve_Lanbetor_Info_Screen_Bullet_Point_1_Subtitle)
                }
            )

            spacerHeight(30.dp)

            BulletPointItem(
                icon = R.drawable.bullet_point_icon_2,
                title = when (claimMode) {
                    ClaimMode.Claiming -> stringResource(R.string.Claim_Lanbetor_Info_Screen_Bullet_Point_2_Title)
                    ClaimMode.Reserving -> stringResource(R.string.Claim_Lanbetor_Info_Screen_Bullet_Point_2_Title)
                },
                subtitle = when (claimMode) {
                    ClaimMode.Claiming -> stringResource(R.string.Claim_Lanbetor_Info_Screen_Bullet_Point_2_Subtitle)
                    ClaimMode.Reserving -> stringResource(R.string.Reserve_Lanbetor_Info_Screen_Bullet_Point_2_Subtitle)
                }
            )

            spacerHeight(30.dp)

            // The third bullet shows the same title and subtitle resources in both modes.
            BulletPointItem(
                icon = R.drawable.bullet_point_icon_3,
                title = when (claimMode) {
                    ClaimMode.Claiming -> stringResource(R.string.Claim_Lanbetor_Info_Screen_Bullet_Point_3_Title)
                    ClaimMode.Reserving -> stringResource(R.string.Claim_Lanbetor_Info_Screen_Bullet_Point_3_Title)
                },
                subtitle = when (claimMode) {
                    ClaimMode.Claiming -> stringResource(R.string.Claim_Lanbetor_Info_Screen_Bullet_Point_3_Subtitle)
                    ClaimMode.Reserving -> stringResource(R.string.Claim_Lanbetor_Info_Screen_Bullet_Point_3_Subtitle)
                }
            )

            // This 150dp spacer is larger than the 80dp bottom bar that overlays the column, so
            // the last bullet can scroll fully clear of the bar.
            spacerHeight(150.dp)
        }

        rememberScrollFraction(scrollState)

        // The bar spans the full width and is pinned to the bottom edge at 80dp tall. It is
        // painted with the screen background, so content scrolling beneath it is hidden rather
        // than showing through the button area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.backgroundColor)
                .height(80.dp)
                .align(Alignment.BottomCenter),
            contentAlignment = Alignment.Center
        ) {
            // The button label comes from the consent "continue" string, and the button calls
            // onPrimaryClick.
            PrimaryButton(
                text = stringResource(R.string.Gatekeeper_Consent_Needed_Button_Continue),
                onClick = onPrimaryClick
            )
        }
    }
}

/**
 * Shows the mode's header string centred, in the h1 style recoloured with titleColor.
 */
@Composable
fun InfoHeader(claimMode: ClaimMode) {
    val typography = theme.typography
    val colors = ColorTokens

    Text(
        text = when (claimMode) {
            ClaimMode.Claiming -> stringResource(R.string.Claim_Lanbetor_Info_Screen_Header)
            ClaimMode.Reserving -> stringResource(R.string.Reserve_Lanbetor_Info_Screen_Header)
        },
        style = typography.h1.copy(
            color = colors.titleColor
        ),
        textAlign = TextAlign.Center
    )
}

/**
 * Shows the mode's subtitle string centred, in the body1 style recoloured with subtitleColor.
 */
@Composable
fun InfoSubtitle(claimMode: ClaimMode) {
    val typography = theme.typography
    val colors = ColorTokens

    Text(
        text = when (claimMode) {
            ClaimMode.Claiming -> stringResource(R.string.Claim_Lanbetor_Info_Screen_Header_Subtitle)
            ClaimMode.Reserving -> stringResource(R.string.Reserve_Lanbetor_Info_Screen_Header_Subtitle)
        },
        style = typography.body1.copy(
            color = colors.subtitleColor,
        ),
        textAlign = TextAlign.Center
    )
}


/**
 * Lays out one bullet row: a round icon badge on the left and a title and subtitle stacked on the
 * right. The icon parameter is a drawable resource id that is passed to painterResource.
 */
@Composable
fun BulletPointItem(
    icon: Int,
    title: String,
    subtitle: String
) {
    val typography = theme.typography
    val colors = ColorTokens

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A 40dp corner radius on a 40dp box makes the badge a full circle, and the icon inside it
        // is tinted with iconTint whatever its original colours are.
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(colors.iconBackground, RoundedCornerShape(40.dp)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = "icon",
                colorFilter = ColorFilter.tint(colors.iconTint)
            )
        }

        spacerWidth(16.dp)

        // The title uses subtitle1 in titleColor and the subtitle uses subtitleStyle in
        // subtitleColor, with a 6dp gap between them and both aligned to the start edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = typography.subtitle1.copy(
                    color = colors.titleColor
                ),
                textAlign = TextAlign.Start
            )

            spacerHeight(6.dp)

            Text(
                text = subtitle,
                style = typography.subtitleStyle.copy(
                    color = colors.subtitleColor,
                ),
                textAlign = TextAlign.Start
            )
        }
    }
}
