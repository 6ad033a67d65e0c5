/*
 * Acts as the content lambda for a LazyListScope and adds one lazy row per picker item. Group
 * headers render as HeaderSection, and country items render as CountryItem rows that share one
 * lens and one click callback.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import app.country.Country
import app.countrypicker.CountryPickerItem
import arrow.optics.PLens as Properties

internal class LazyListBuilder(
    private val items: List<CountryPickerItem>,
    private val itemBuilder: Properties<Country, Country, String, String>,
    private val onItemClick: (Country) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // With a null key, rows are identified by position, and contentType always returns null,
        // so every row shares one type. A footer item is drawn unchecked, and any other item
        // subtype draws nothing.
        lazyListScope.items(
            count = items.size,
            key = null,
            contentType = { null },
            itemContent = { index ->
                when (val item = items[index]) {
                    is CountryPickerItem.GroupHeader -> HeaderSection(item.title)
                    is CountryPickerItem.Item -> CountryItem(
                        country = item.country,
                        properties = itemBuilder,
                        enabled = item.enabled,
                        checked = !item.isFooter,
                        onSelect = onItemClick
                    )

                    else -> Unit
                }
            }
        )
    }
}
