/*
 * Renders a settings screen of resource links and connects it to a view model that Koin resolves
 * under a fixed qualifier. ResourcesScreen collects the view model's state and passes it to the
 * stateless ResourcesContent. It turns an element click into an OpenLink event that carries the
 * element's link, and a retry into a Confirm event. It also dispatches Reload once on entry.
 * ResourcesContent draws a fixed headline above a scrolling column. While loading, that column
 * shows placeholders. Otherwise it shows the subsections, then the tfh group, then the foundation
 * group.
 */
package app.settings.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.settings2.SettingsEvent
import app.ui.components2.LoadingPlaceholder
import app.ui.components2.spacerWidth
import app.ui.modifiers.screenInsetsPadding as tag
import app.ui.compose2.ColorTokens
import app.store.LocalStateViewModel
import settings.state.ResourcesSettingsScreenViewState
import java.util.Locale
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * The default view model is looked up by the named qualifier, so a caller can pass its own
 * instance in its place.
 */
@Composable
fun ResourcesScreen(
    viewModel: LocalStateViewModel<ResourcesSettingsScreenViewState> = koinViewModel(
            qualifier = named("home/settings/resources")
        )
) {
    // Each new value emitted by the state flow recomposes the content below.
    val state = viewModel.stateFlow.collectAsState()
    ResourcesContent(
        state = state.value,
        onSubsectionElementClicked = {
            viewModel.dispatch(SettingsEvent.OpenLink(it))
        },
        onRetry = {
            viewModel.dispatch(SettingsEvent.Confirm)
        }
    )
    // Keyed on Unit, this runs once each time the screen enters composition, not on every
    // recomposition, so returning to the screen reloads again.
    LaunchedEffect(Unit) {
        viewModel.dispatch(SettingsEvent.Reload)
    }
}

/**
 * Placeholder content shown while the resources are loading.
 */
@Composable
fun ResourcesScreenPreview() {
    // Three placeholders with 12 dp gaps between them and none after the last.
    LoadingPlaceholder()
    spacerWidth(h = 12.dp)
    LoadingPlaceholder()
    spacerWidth(h = 12.dp)
    LoadingPlaceholder()
}

/**
 * Stateless: everything shown comes from state, and every action goes out through the two
 * callbacks; onRetry defaults to a no-op.
 */
@Composable
fun ResourcesContent(
    state: ResourcesSettingsScreenViewState,
    onSubsectionElementClicked: (String) -> Unit,
    onRetry: () -> Unit = {}
) {
    androidx.compose.foundation.layout.Column(
        modifier = androidx.compose.ui.Modifier.tag()
            .background(ColorTokens.screenBackground)
            .fillMaxSize(1.0f),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start
    ) {
        // The headline sits outside the scrolling column, so it stays in place while the list
        // scrolls.
        app.settings.headline(
            text = androidx.compose.ui.res.stringResource(com.lanbetor.R.string.Settings_Main_Screen_Resources_Title),
            onRetry = onRetry
        )
        // rememberScrollState keeps the scroll offset across recompositions.
        androidx.compose.foundation.layout.Column(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth(1.0f)
                .verticalScroll(rememberScrollState())
        ) {
            spacerWidth(h = 20.dp)
            // No data list is read while isLoading is true, so only the placeholders appear then.
            if (!state.isLoading) {
                // Titles are uppercased with Locale.ROOT so the result doesn't vary with the
                // device language, for example the Turkish dotted i.
                state.subsectionsData.forEach { subsection ->
                    app.settings.footerText(
                        text = subsection.title.uppercase(
                                locale = Locale.ROOT
                            )
                    )
                    spacerWidth(h = 16.dp)
                    subsection.elements.forEach { element ->
                        settings.valueItem(
                            title = element.title,
                            content = element.content,
                            startIcon = element.leadingIconResource,
                            endIcon = element.trailingIconResource,
                            onClick = remember(onSubsectionElementClicked, element) {
                                {
                                    onSubsectionElementClicked(element.link)
                                }
                            }
                        )
                        spacerWidth(h = 12.dp)
                    }
                    // The 40 dp gap follows every subsection, including the last one before the
                    // tfh title.
                    spacerWidth(h = 40.dp)
                }
                // Unlike the subsection titles above, this title is shown as given, without
                // uppercasing.
                app.settings.footerText(text = state.tfhSubsectionTitle)
                spacerWidth(h = 16.dp)
                // These items pass no startIcon, only the trailing icon.
                state.tfhSubsectionData.forEach { element ->
                    settings.valueItem(
                        title = element.title,
                        content = element.content,
                        endIcon = element.trailingIconResource,
                        onClick = remember(onSubsectionElementClicked, element) {
                            {
                                onSubsectionElementClicked(element.link)
                            }
                        }
                    )
                    spacerWidth(h = 12.dp)
                }
                spacerWidth(h = 40.dp)
                app.settings.footerText(text = state.foundationSubsectionTitle)
                spacerWidth(h = 16.dp)
                // Same item layout as the tfh group: trailing icon only, 12 dp after each item.
                state.foundationSectionsData.forEach { element ->
                    settings.valueItem(
                        title = element.title,
                        content = element.content,
                        endIcon = element.trailingIconResource,
                        onClick = remember(onSubsectionElementClicked, element) {
                            {
                                onSubsectionElementClicked(element.link)
                            }
                        }
                    )
                    spacerWidth(h = 12.dp)
                }
            } else {
                // The loading branch drops the subsection and group content entirely and shows
                // only the placeholders.
                ResourcesScreenPreview()
            }
        }
    }
}
