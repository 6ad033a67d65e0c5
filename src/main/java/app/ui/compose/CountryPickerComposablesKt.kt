/*
 * Builds the country picker screen with Jetpack Compose. CountryPickerScreen collects view state
 * from a store and hands a title, an Arrow lens and an item list to CountryPickerLayout.
 * CountryPickerLayout puts a SearchBar in the app bar slot of ScaffoldWithAppBar and a CountryList
 * beneath it. User actions go back to the store as CountryPickerEvent dispatches: typing filters,
 * a row tap selects and the close button closes. The lens passed down the chain lets CountryName
 * read a display String out of a Country.
 */
package app.ui.compose

import countrypicker2.CountryPickerEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanbetor.R
import app.ui.components2.BackButton
import app.ui.components2.VerticalSpacer
import app.country.Country
import app.ui.compose2.ColorTokens
import designsystem.InputType
import designsystem.SearchInput
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import app.countrypicker.CountryPickerItem as CountryPickerModel
import org.koin.androidx.compose.getViewModel
import org.koin.core.qualifier.named
import arrow.optics.PLens as Properties
import app.ui.state3.UiText
import app.countrypicker.CountryPickerViewState
import app.state2.AppState
import app.store.BaseViewStore

@Composable
fun ScaffoldWithAppBar(appBar: @Composable () -> Unit, content: @Composable () -> Unit) {
    // The inset paddings come before background, so the screen colour is painted only inside the
    // area left after the status bar, navigation bar and keyboard insets.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
            .background(ColorTokens.screenBackground),
    ) {
        VerticalSpacer(8)
        appBar()
        // This column takes all the space left below the spacer and the app bar.
        Column(
            modifier = Modifier.fillMaxSize(1f)
        ) {
            content()
        }
    }
}

@Composable
fun CountryPickerScreen(store: BaseViewStore<CountryPickerViewState, AppState> = getViewModel(qualifier = named("country-picker"))) {
    // collectAsState recomposes the screen each time stateHolder emits a new state.
    val state by store.stateHolder.collectAsState()
    val focusManager = LocalFocusManager.current

    // The arguments are positional: title becomes the UiText, rightItemSelector becomes the lens,
    // and countries becomes the item list.
    CountryPickerLayout(
        state.title,
        state.rightItemSelector,
        state.countries,
        onSearch = { store.dispatch(CountryPickerEvent.FilterCountries(it)) },
        onCountrySelected = {
            focusManager.clearFocus()
            store.dispatch(CountryPickerEvent.CountrySelected(it))
        },
        onBack = {
            focusManager.clearFocus()
            store.dispatch(CountryPickerEvent.CloseClicked)
        }
    )

    // Keyed on Unit, so Initial is dispatched once when the screen enters composition, not on
    // every recomposition. It fires again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        store.dispatch(CountryPickerEvent.Initial)
    }
}

@Composable
fun CountryPickerLayout(
    state: UiText,
    countries: Properties<Country, Country, String, String>,
    list: List<CountryPickerModel>,
    onSearch: (String) -> Unit = {},
    onCountrySelected: (Country) -> Unit = {},
    onBack: () -> Unit = { },
) {
    ScaffoldWithAppBar(
        appBar = { SearchBar(state, onBack, onSearch) },
        content = {
            VerticalSpacer(32)
            CountryList(list, countries, onCountrySelected)
        }
    )
}

@Composable
fun HeaderText(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(36.dp)
            .padding(start = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text,
            style = MaterialTheme.typography.subtitle2.copy(color = ColorTokens.sectionHeader)
        )
    }
}

@Composable
fun SelectableBox(
    country: Country,
    enabled: Boolean,
    onClick: (Country) -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // The clickable modifier is attached even when disabled. A disabled row still reacts to
    // presses, but the enabled check drops the callback.
    val clickableModifier = Modifier
        .fillMaxWidth()
        .clickable { if (enabled) onClick(country) }
    // Disabled rows get a translucent overlay
    Row(
        modifier = if (!enabled) {
            // A disabled row is drawn with the disabled tint at 30% opacity behind its content.
            clickableModifier.background(ColorTokens.disabledTint.copy(alpha = 0.3f))
        } else {
            clickableModifier
        }
    ) {
        content()
    }
}

@Composable
fun CountryList(
    items: List<CountryPickerModel>,
    properties: Properties<Country, Country, String, String>,
    onItemClick: (Country) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .imePadding()
            .testTag("CountryPicker-List"),
    ) {
        // Each model becomes its own lazy item with no key, so items are tracked by their position
        // in the list.
        items.forEach { model ->
            item {
                // A header model renders a section title. A country model renders a row, and every
                // such row here gets enabled true and checked false.
                when (model) {
                    is CountryPickerModel.GroupHeader -> HeaderSection(model.title)
                    is CountryPickerModel.Item -> CountryItem(
                        country = model.country,
                        properties = properties,
                        enabled = true,
                        checked = false,
                        onSelect = onItemClick
                    )
                }
            }
        }
    }
}

@Composable
fun SubtitleText(
    scope: RowScope,
    text: String
) {
    // weight is only available in RowScope, so the scope is passed in explicitly. With a weight of
    // 1 and fill true, the text takes the row width left over by its siblings.
    return Text(
        text,
        modifier = with(scope) { Modifier.weight(1f, true) },
        style = MaterialTheme.typography.body2.copy(color = ColorTokens.textPrimary)
    )
}

@Composable
fun SearchBar(state: UiText, onBack: () -> Unit, onSearch: (String) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.CenterStart,
    ) {
        BackButton(onClick = onBack, iconRes = R.drawable.ic_close_white)

        // A raw text is shown as it is. A resource text is looked up with stringResource during
        // composition.
        val title = when (state) {
            is UiText.RawText -> state.rawText
            is UiText.ResourceText -> stringResource(state.textResource)
        }
        // The 75dp padding on both sides keeps the centred title clear of the start edge, where
        // the back button sits in the same Box.
        Text(
            title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 75.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3.copy(color = ColorTokens.textPrimary)
        )
    }

    // SearchBar emits its Box, spacer and input as siblings with no container. They stack only
    // because ScaffoldWithAppBar calls appBar inside a Column.
    VerticalSpacer(24)

    SearchInput(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp),
        stringResource(R.string.Onboarding_Connect_Number_Stacked_Find_Country_Input_Search_Country),
        onSearch,
        true,
        InputType.Search.Default
    )
}

@Composable
fun HeaderSection(text: String) {
    Column {
        HeaderText(text)
    }
}

@Composable
fun CountryItem(
    country: Country,
    properties: Properties<Country, Country, String, String>,
    enabled: Boolean,
    checked: Boolean,
    onSelect: (Country) -> Unit
) {
    SelectableBox(
        country,
        enabled,
        onClick = onSelect,
    ) {
        // The call returns a composable lambda, which is invoked at once inside the row scope.
        ToggleRowComposable(enabled, checked, country, properties)()
    }
}

@Composable
fun CountryName(
    country: Country,
    properties: Properties<Country, Country, String, String>,
) {
    // The displayed String is read through the lens passed in by the caller, so the caller decides
    // which Country field is shown.
    Text(
        properties.get(country),
        style = MaterialTheme.typography.body2.copy(color = ColorTokens.textPrimary)
    )
}
