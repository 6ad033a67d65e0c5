/*
 * Two kinds of country picker list entries: a group header holding a title, and a country row
 * flagged as footer and enabled.
 */
package app.countrypicker

import app.country.Country

sealed class CountryPickerItem {
    data class GroupHeader(
        val title: String,
    ) : CountryPickerItem()

    data class Item(
        val country: Country,
        val isFooter: Boolean,
        val enabled: Boolean,
    ) : CountryPickerItem()
}
