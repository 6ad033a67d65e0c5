/*
 * Turns country-picker events into store effects: navigation actions for starting, closing and
 * picking a country, and country lists sent back as new events. The two injected use cases supply
 * the country data, and the state is read only for its selection callback. Loading and filtering
 * run inside runEffect, so their results reach the store as AllCountriesLoaded or
 * CountriesFiltered events instead of changing state here.
 */
package app.countries

import app.bloc.Reducer
import countrypicker2.CountryPickerEvent
import countrypicker2.CountryPickerState
import countries2.GetAllCountries
import countries2.GetCountriesByName
import effects.effect
import effects.plus
import effects.runEffect
import app.functional.Either
import app.backup.flow.NavigationAction
import app.store.middleware.StoreEffect

internal class CountriesReducer(
    private val getAllCountries: GetAllCountries,
    private val filterCountriesByName: GetCountriesByName
) : Reducer<CountryPickerState> {
    override fun reduce(state: CountryPickerState, action: Any): StoreEffect {
        // Any action not matched below falls to NoEffect, including the AllCountriesLoaded and
        // CountriesFiltered events that this reducer emits itself.
        return when (action) {
            is CountryPickerEvent.StartFlow -> {
                effect {
                    NavigationAction.GoToProfile
                }
            }
            CountryPickerEvent.CloseClicked -> effect { NavigationAction.GoToIntro }
            CountryPickerEvent.Initial -> {
                runEffect {
                    // The fetch result passes through bind first, so only the unwrapped list
                    // reaches AllCountriesLoaded.
                    val countries = bind(getAllCountries.fetch())
                    effect {
                        CountryPickerEvent.AllCountriesLoaded(countries)
                    }
                }
            }
            is CountryPickerEvent.FilterCountries -> {
                val countryName = action.countryName
                runEffect {
                    // Each filter event sends the typed name as a new Request, and only a Right
                    // result is turned into CountriesFiltered.
                    val filterResult =
                        filterCountriesByName.execute(GetCountriesByName.Request(countryName))
                    when (filterResult) {
                        is Either.Right -> {
                            effect {
                                CountryPickerEvent.CountriesFiltered(filterResult.value)
                            }
                        }
                        is Either.Left -> {
                            // A failed search leaves the list as it is
                            StoreEffect.NoEffect
                        }
                    }
                }
            }
            is CountryPickerEvent.CountrySelected -> {
                val country = action.country
                // Picking a country yields two combined effects: navigation back to the intro,
                // plus whatever the state's callback returns for that country.
                effect { NavigationAction.GoToIntro } + state.callback(country)
            }
            else -> StoreEffect.NoEffect
        }
    }
}
