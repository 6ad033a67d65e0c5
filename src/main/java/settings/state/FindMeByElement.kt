/*
 * One selectable option: a label, its DiscoverBy value and whether it is selected.
 */
package settings.state

import app.user.model2.DiscoverBy

data class FindMeByElement(
    val title: String,
    val discoverBy: DiscoverBy,
    val selected: Boolean,
)
