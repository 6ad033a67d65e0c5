/*
 * Shows a screen listing the profile data that deletion would remove, with a button to confirm.
 * DeleteProfileRoute collects view state from a view model resolved through Koin and passes it to
 * DeleteProfileContent. Confirm and back taps are dispatched back to that view model as actions.
 * DeleteProfileContent draws a scrollable column with a header and one card per section. Each card
 * is built by DeleteSection, which draws each of its elements with DeleteWarningItem. The confirm
 * button is laid over the bottom of the column.
 */
package app.settings.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.backup.flow.NavigationAction
import app.ui.insets.insetsPadding
import app.settings2.ProfileDeleteAction
import app.store.LocalStateViewModel
import app.ui.compose2.ColorTokens
import app.ui.compose2.itemLabel
import app.ui.compose2.screenSubtitle
import app.ui.compose2.sectionSubtitle
import app.ui.components2.BackButtonBar
import app.ui.components2.ButtonStyle
import app.ui.components2.HorizontalSpacer
import app.ui.components2.TextButton
import app.ui.components2.VerticalSpacer
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import settings.state.DeleteProfileDataElement
import settings.state.DeleteProfileScreenViewState

/**
 * The view model defaults to the Koin binding registered under the named qualifier, so a caller
 * can pass in its own instance instead.
 */
@Composable
fun DeleteProfileRoute(
    viewModel: LocalStateViewModel<DeleteProfileScreenViewState> = koinViewModel(
        qualifier = named("home/settings/delete-profile"),
    ),
) {
    // Each new emission from stateFlow recomposes this route and hands the new state to
    // DeleteProfileContent.
    val state by viewModel.stateFlow.collectAsState()

    DeleteProfileContent(
        state = state,
        onConfirm = { viewModel.dispatch(ProfileDeleteAction.Started) },
        onDismiss = { viewModel.dispatch(NavigationAction.Back) },
    )

    // Notifies the view model once the screen has been shown
    LaunchedEffect(Unit) {
        // Because the key is Unit, recomposition from state changes does not restart this effect.
        // Leaving composition and coming back does restart it, which dispatches Idle again.
        viewModel.dispatch(ProfileDeleteAction.Idle)
    }
}

/**
 * A no-op default, so DeleteProfileContent can be composed without a dismiss handler.
 */
private object DefaultOnDismiss : () -> Unit {
    override fun invoke() {
    }
}

/**
 * A no-op default, so DeleteProfileContent can be composed without a confirm handler.
 */
private object DefaultOnConfirm : () -> Unit {
    override fun invoke() {
    }
}

@Composable
fun DeleteProfileContent(
    state: DeleteProfileScreenViewState,
    onConfirm: () -> Unit = DefaultOnConfirm,
    onDismiss: () -> Unit = DefaultOnDismiss,
) {
    // The Box lets the confirm button be aligned to the bottom and stacked over the scrolling
    // column rather than placed after it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.background)
            .insetsPadding(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .insetsPadding(),
        ) {
            BackButtonBar(onDismiss)
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState()),
            ) {
                VerticalSpacer(24.dp)
                Text(
                    text = state.title,
                    style = MaterialTheme.typography.h2.copy(color = ColorTokens.textPrimary),
                )
                VerticalSpacer(16.dp)
                Text(
                    text = state.subtitle,
                    style = MaterialTheme.typography.screenSubtitle().copy(color = ColorTokens.textSecondary),
                )
                VerticalSpacer(32.dp)
                // A 12dp gap follows every section, including the last one. With no sections, the
                // subtitle's 32dp gap is followed directly by the 100dp tail.
                state.profileDataSection.forEach { section ->
                    DeleteSection(
                        title = section.title,
                        subtitle = section.subtitle,
                        content = section.content,
                    )
                    VerticalSpacer(12.dp)
                }
                // The confirm button is drawn over this column, 24dp from the bottom. This extra
                // tail lets the last card scroll above the button instead of staying hidden
                // beneath it.
                VerticalSpacer(100.dp)
            }
        }

        // This is declared after the Column, so it is drawn on top of the scrolled content.
        TextButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 24.dp),
            colors = ButtonStyle.Primary().colors,
            text = stringResource(R.string.Settings_Delete_date),
            onClick = onConfirm,
        )
    }
}

@Composable
fun DeleteSection(title: String, subtitle: String, content: List<DeleteProfileDataElement>) {
    // Draws a rounded card with a title, a subtitle and a full-width divider, followed by the
    // section's elements.
    Column(
        Modifier
            .fillMaxWidth()
            .background(ColorTokens.sectionBackground, RoundedCornerShape(12.dp))
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 24.dp),
            style = MaterialTheme.typography.subtitle2.copy(color = ColorTokens.textPrimary),
        )
        VerticalSpacer(4.dp)
        Text(
            text = subtitle,
            modifier = Modifier.padding(horizontal = 24.dp),
            style = MaterialTheme.typography.sectionSubtitle().copy(color = ColorTokens.textSecondary),
        )
        VerticalSpacer(16.dp)
        Divider(color = ColorTokens.divider, thickness = 1.dp)
        VerticalSpacer(6.dp)
        // Each element has its own 12dp gap before it. Combined with the 6dp spacer above, the
        // first item sits 18dp below the divider. Empty content leaves only the divider and the
        // 6dp spacer.
        content.forEach {
            VerticalSpacer(12.dp)
            DeleteWarningItem(it)
        }
    }
}

@Composable
fun DeleteWarningItem(element: DeleteProfileDataElement) {
    // The background is applied after the horizontal padding, so the pill is inset 24dp from the
    // card edges. A 100dp radius is larger than half the row height, which makes both ends fully
    // round.
    Row(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .background(ColorTokens.background, RoundedCornerShape(100.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The null contentDescription makes accessibility services skip the icon and rely on the
        // text next to it.
        Icon(
            painter = painterResource(id = element.iconResource),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 10.dp)
                .padding(vertical = 4.dp)
                .size(16.dp),
        )
        HorizontalSpacer(4.dp)
        Text(
            text = element.title,
            modifier = Modifier.padding(end = 12.dp),
            style = MaterialTheme.typography.itemLabel().copy(color = ColorTokens.textPrimary),
        )
    }
}
