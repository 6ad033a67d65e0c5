/*
 * Shows a settings screen where the user picks one DiscoverBy option from a list. The route
 * composable gets a Koin view model by its named qualifier, collects the view model's state flow
 * and passes that state, together with two callbacks, to a content composable that creates no view
 * model. A row click dispatches PhoneDiscoveryAction.Update with that row's DiscoverBy value, and
 * back dispatches NavigationAction.GoToIntro. The content only draws the state it is given, so a
 * changed selection appears only after the view model emits new state.
 */
package app.settings.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.modifiers.screenDefaults
import app.store.LocalStateViewModel
import app.ui.compose2.ColorTokens
import app.ui.compose2.descriptionStyle
import app.ui.components2.VerticalSpacer
import app.settings2.PhoneDiscoveryAction
import app.user.model2.DiscoverBy
import app.backup.flow.NavigationAction
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import settings.selectableItem
import settings.headline
import settings.state.FindMeByScreenViewState

/** Loads screen data and handles screen-specific events. */
@Composable
public fun FindMeByPhoneNumberRoute(
  viewModel: LocalStateViewModel<FindMeByScreenViewState> =
    koinViewModel(qualifier = named("home/settings/find-me-by-phone-number")),
) {
  // collectAsState() with no initial value reads the StateFlow's current value first, then
  // recomposes on every new emission.
  val stateFromModel by viewModel.stateFlow.collectAsState()

  FindMeByPhoneNumberContent(
    state = stateFromModel,
    onElementClicked = { discoverBy -> viewModel.dispatch(PhoneDiscoveryAction.Update(discoverBy)) },
    onBackClicked = { viewModel.dispatch(NavigationAction.GoToIntro) },
  )

  // The key Unit never changes, so Noop is dispatched once each time the route enters composition,
  // not on recomposition, and only after the first composition has drawn the current state.
  LaunchedEffect(Unit) { viewModel.dispatch(PhoneDiscoveryAction.Noop) }
}

/** Renders the screen layout without creating a view model. */
@Composable
public fun FindMeByPhoneNumberContent(
  state: FindMeByScreenViewState,
  onElementClicked: (DiscoverBy) -> Unit,
  onBackClicked: () -> Unit,
) {
  Column(
    modifier = Modifier
      .screenDefaults()
      .background(ColorTokens.background)
      .fillMaxSize(),
  ) {
    headline(title = state.title, onClick = onBackClicked)

    VerticalSpacer(20)

    // Rows follow the list order, and a 2 dp spacer follows every row, including the last, so the
    // gap above the subtitle is 2 + 14 = 16 dp.
    for (element in state.findMeByElements) {
      // The lambda captures this row's element, so each click reports that row's own discoverBy;
      // the selected flag comes only from state.
      selectableItem(
        title = element.title,
        onClick = { onElementClicked(element.discoverBy) },
        selected = element.selected,
      )
      VerticalSpacer(2)
    }

    VerticalSpacer(14)

    Text(
      text = state.subtitle,
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 40.dp),
      style = MaterialTheme.typography.descriptionStyle.copy(color = ColorTokens.secondaryText),
    )
  }
}
