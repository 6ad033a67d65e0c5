/*
 * An immutable summary of one support ticket for display: its agent, last message and that
 * message's source, unread count and status, with a time that may be null.
 */
package app.ticket

import com.lanbetor.domain.model.common.Epoch

data class Ticket(
    val requestId: String,
    val agentName: String,
    val lastMessage: String,
    val subject: String,
    val time: Epoch?,
    val agentId: Long,
    val iconUrl: String,
    val isNew: Boolean,
    val unreadNumber: Int,
    val lastMessageFrom: MessageSource,
    val status: TicketStatus
) {
    companion object
}
