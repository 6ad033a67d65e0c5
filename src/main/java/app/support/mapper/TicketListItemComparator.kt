package app.support.mapper

import app.support.model.TicketListItem

/** Active tickets before closed ones; the order within each group is kept. */
class TicketListItemComparator : Comparator<TicketListItem> {
    override fun compare(a: TicketListItem, b: TicketListItem): Int = b.isStatusActive.compareTo(a.isStatusActive)
}
