/*
 * Turns a CountryPickerState into a flat list of picker items. Countries are optionally filtered
 * and grouped by uppercase initial, and each group becomes one header followed by its countries.
 */
package app.legal.sections

import app.countrypicker.CountryPickerItem
import app.countrypicker.CountryPickerViewState
import countrypicker2.CountryPickerState

internal object SectionBuilder {

    /**
     * Example: Austria, Albania and Belgium, with Albania disabled and removeDisabled false, give
     * Header A, Austria, Albania (disabled, footer), Header B, Belgium (footer). With
     * removeDisabled true, Albania is dropped and Austria becomes the footer. Every name must be
     * non-empty, since first() throws on an empty one.
     */
    fun buildSections(state: CountryPickerState): CountryPickerViewState {
        val title = state.title
        val rightItemSelector = state.rightItemSelector
        val countries = state.countries
        val disabledCountriesFilter = state.disabledCountriesFilter
        val removeDisabled = state.removeDisabled

        // Filter countries
        val filtered = countries.filter { !(removeDisabled && disabledCountriesFilter(it)) }

        // Group by first letter
        val grouped = filtered.groupBy { it.name.first().uppercaseChar() }

        // Map to itemized sections
        val items = mutableListOf<CountryPickerItem>()
        // groupBy keeps first-appearance order, so sections follow the input order rather than
        // alphabetical order.
        for (letter in grouped.keys.toList()) {
            val list = grouped[letter].orEmpty()
            val section = list.flatMapIndexed { index, country ->
                val first = index == 0
                // A group of one country gets its header and its footer flag on that same country.
                val last = list.lastIndex == index
                buildList {
                    if (first) add(CountryPickerItem.GroupHeader(title = letter.toString()))
                    add(
                        CountryPickerItem.Item(
                            country = country,
                            isFooter = last,
                            enabled = !disabledCountriesFilter(country),
                        ),
                    )
                }
            }
            items.addAll(section)
        }

        // The title and rightItemSelector pass through unchanged.
        return CountryPickerViewState(
            title = title,
            rightItemSelector = rightItemSelector,
            countries = items,
        )
    }
}
