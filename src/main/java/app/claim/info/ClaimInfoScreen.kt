/*
 * Renders an informational screen about an upcoming grant claim: a heading, a subtitle, an
 * optional highlighted title and three icon bullet points, all inside a vertically scrolling
 * column. InfoScreen reads the view state from a view model resolved by a named qualifier and
 * passes only the next grant title down to ClaimContent. It routes both the system back gesture
 * and the top bar close action to the same Skip action. ClaimContent owns the scroll state and
 * shares it with the top bar, so the bar can show a divider once the content has been scrolled.
 * The smaller composables take plain values and hold no state.
 */
package app.claim.info

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.store.LocalStateViewModel
import app.grant.state.GrantsAction
import app.ui.components2.HorizontalSpacer
import app.ui.components2.TopBar
import app.ui.components2.VerticalSpacer
import app.ui.components2.rememberIsScrolled
import grants.GrantsInfoViewState
import com.lanbetor.R
import app.ui.insets.insetsPadding
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import theme.AppTypography
import theme.CardBackground
import theme.CardBorder
import theme.IconBackground
import theme.IconTint
import theme.InfoBackground
import theme.PrimaryText
import theme.ScreenBackground
import theme.SecondaryText
import theme.regularBody

/**
 * Draws one row with a round icon badge followed by a title over a subtitle; icon is a drawable
 * resource id, and the tint makes any single-colour drawable take the theme's icon colour.
 */
@Composable
fun BulletPoint(icon: Int, title: String, subtitle: String) {
    Row {
        // The corner radius equals the box size, so the 40 dp square is fully rounded into a
        // circle behind the icon.
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(IconBackground, RoundedCornerShape(40.dp)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = "icon",
                colorFilter = ColorFilter.tint(IconTint)
            )
        }
        HorizontalSpacer(16.dp)
        Column {
            Text(
                text = title,
                textAlign = TextAlign.Start,
                style = AppTypography.subtitle1.copy(color = PrimaryText)
            )
            VerticalSpacer(6.dp)
            Text(
                text = subtitle,
                textAlign = TextAlign.Start,
                style = AppTypography.regularBody().copy(color = SecondaryText)
            )
        }
    }
}

/**
 * The qualifier selects which registered LocalStateViewModel binding supplies GrantsInfoViewState;
 * a caller may also pass a view model directly.
 */
@Composable
fun InfoScreen(
    viewModel: LocalStateViewModel<GrantsInfoViewState> = koinViewModel(qualifier = named("home/grants-tab/info"))
) {
    // collectAsState recomposes this screen whenever the view model emits a new state, so a
    // changed nextGrantTitle shows up without extra wiring.
    val state by viewModel.stateFlow.collectAsState()

    // Back presses are intercepted and turned into Skip, so leaving by gesture and leaving by the
    // close button both go through the same action instead of a plain navigation pop.
    BackHandler { viewModel.dispatch(GrantsAction.Skip) }

    ClaimContent(
        title = state.nextGrantTitle,
        onClick = { viewModel.dispatch(GrantsAction.Skip) }
    )
}

@Composable
fun ClaimContent(title: String?, onClick: () -> Unit) {
    // Created here rather than inside the column so one state can drive both verticalScroll and
    // the TopBar divider below.
    val scrollState = rememberScrollState()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(ScreenBackground)
            .insetsPadding()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 24.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The TopBar is drawn over this column in the same Box, so this top gap keeps the
            // first content clear of it before any scrolling.
            VerticalSpacer(60.dp)
            Card(
                shape = RoundedCornerShape(8.dp),
                backgroundColor = CardBackground,
                border = BorderStroke(1.dp, CardBorder)
            ) {
            }
            VerticalSpacer(48.dp)
            Header()
            VerticalSpacer(16.dp)
            HeaderSubtitle()
            VerticalSpacer(16.dp)
            // The title chip is left out entirely when the state has no next grant title; the
            // spacers around it stay, so the gap becomes 16 plus 60 dp.
            if (title != null) InfoText(title)
            VerticalSpacer(60.dp)

            BulletPoint(
                R.drawable.bullet_point_icon_1,
                stringResource(R.string.Claim_Lanbetor_Info_Screen_Bullet_Point_1_Title),
                stringResource(R.string.Claim_Lanbetor_Info_Screen_Bullet_Point_1_Subtitle)
            )

            VerticalSpacer(30.dp)

            BulletPoint(
                R.drawable.bullet_point_icon_2,
                stringResource(R.string.Claim_Lanbetor_Info_Screen_Bullet_Point_2_Title),
                stringResource(R.string.Claim_Lanbetor_Info_Screen_Bullet_Point_2_Subtitle)
            )

            VerticalSpacer(30.dp)

            BulletPoint(
                R.drawable.bullet_point_icon_3,
                stringResource(R.string.Claim_Lanbetor_Info_Screen_Bullet_Point_3_Title),
                stringResource(R.string.Claim_Lanbetor_Info_Screen_Bullet_Point_3_Subtitle)
            )

            VerticalSpacer(30.dp)
        }
        // Declared after the column so the Box draws it on top; showDivider follows
        // rememberIsScrolled for the shared scroll state.
        TopBar(
            backgroundColor = ScreenBackground,
            isTransparent = false,
            showDivider = rememberIsScrolled(scrollState).value
        ) {
            // AppBarRow receives the same callback InfoScreen uses for Skip, so the close control
            // and the back press behave identically.
            AppBarRow(onClose = onClick)
        }
    }
}

@Composable
fun HeaderSubtitle() {
    Text(
        text = stringResource(R.string.Claim_Lanbetor_Info_Screen_Header_Subtitle),
        textAlign = TextAlign.Center,
        style = AppTypography.body1.copy(color = SecondaryText)
    )
}

@Composable
fun Header() {
    Text(
        text = stringResource(R.string.Claim_Lanbetor_Info_Screen_Header),
        textAlign = TextAlign.Center,
        style = AppTypography.h1.copy(color = PrimaryText)
    )
}

/**
 * Wraps the label in a rounded pill with 16 dp side padding and 8 dp vertical padding, so the
 * background grows with the length of the text.
 */
@Composable
fun InfoText(label: String) {
    Box(
        modifier = Modifier
            .background(InfoBackground, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(
            text = label,
            textAlign = TextAlign.Center,
            style = AppTypography.regularBody().copy(color = SecondaryText)
        )
    }
}
