/*
 * Koin module for the country picker. It registers a qualified view model built as a MappedStore
 * from injected dependencies, and a single CountriesReducer that is also bound as a Reducer for
 * the CountryPickerState slice.
 */
package countrypicker

import app.bloc.Reducer
import app.countries.CountriesReducer
import app.countrypicker.CountryPickerViewState
import app.legal.sections.SectionBuilder
import app.state2.AppState
import app.store.BaseViewStore
import app.store.mapping.MappedStore
import countries2.GetAllCountries
import countries2.GetCountriesByName
import countrypicker2.CountryPickerState
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val CountryPickerModule = module {
    val CurrentTab = named("country-picker")
    val CurrentTabSelector = named("country-picker-state-selector")

    single { SectionBuilder }

    // This view model is found only by asking with the CurrentTab qualifier.
    viewModel<BaseViewStore<CountryPickerViewState, AppState>>(
        qualifier = CurrentTab
    ) {
        // The fourth argument is resolved through the CurrentTabSelector qualifier rather than by
        // type alone.
        MappedStore(
            get(),
            get(),
            get(),
            get(CurrentTabSelector)
        )
    }

    // The store's bloc runs the picker's reducer on the country picker slice.
    single<Reducer<*>>(named<CountryPickerState>()) { get<CountriesReducer>() }

    // Because this is a single, one CountriesReducer instance serves both lookups: by type, and
    // through the named Reducer binding.
    single {
        CountriesReducer(
            get<GetAllCountries>(),
            get<GetCountriesByName>()
        )
    }
}
