package app.support.model

/** One ticket as the support screen lists it. */
data class TicketListItem(
    val title: String,
    val subtitle: String,
    val lastMessage: String,
    val lastMessageSubInfo: String,
    val requestId: String,
    val avatar: TicketAvatar,
    val isUnreadDotVisible: Boolean,
    val possibleTotalUnreadMessages: Int,
    val status: String,
    val isStatusActive: Boolean,
)
