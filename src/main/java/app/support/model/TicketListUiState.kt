package app.support.model

import kotlinx.collections.immutable.ImmutableList

/** What the support screen shows: the help centre and the user's tickets. */
data class TicketListUiState(
    val title: String,
    val sectionTitle: String,
    val contactSupportLabel: String,
    val tickets: ImmutableList<TicketListItem>,
    val helpCenter: HelpCenterItem,
)
