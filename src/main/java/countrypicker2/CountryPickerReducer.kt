package countrypicker2

/**
 * The country picker's part of the app state after [action]: a flow start sets up the picker
 * (title, selector, disabled countries, callback) with no countries yet, the loaded or filtered
 * countries fill its list. Selecting or closing leaves the state to the picker's bloc (it runs the
 * callback held here). Any other action leaves [state] as it is (the same instance).
 */
fun reduceCountryPicker(state: CountryPickerState, action: Any): CountryPickerState =
    when (action) {
        is CountryPickerEvent.StartFlow -> CountryPickerState(
            callback = action.callback,
            title = action.title,
            removeDisabled = action.removeDisabled,
            rightItemSelector = action.rightItemSelector,
            disabledCountriesFilter = action.disabledCountriesFilter,
            countries = emptyList(),
        )
        is CountryPickerEvent.AllCountriesLoaded -> state.copy(countries = action.countries)
        is CountryPickerEvent.CountriesFiltered -> state.copy(countries = action.countries)
        else -> state
    }
