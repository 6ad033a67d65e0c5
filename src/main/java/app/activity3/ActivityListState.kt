/*
 * Models the activity list as loading, empty, or loaded items with a flag to keep showing a
 * loader.
 */
package app.activity3

import kotlinx.collections.immutable.ImmutableList

sealed interface ActivityListState {

    object Loading : ActivityListState

    object Empty : ActivityListState

    data class Loaded(
        val items: ImmutableList<ActivityListItem>,
        val showLoader: Boolean,
    ) : ActivityListState

}
