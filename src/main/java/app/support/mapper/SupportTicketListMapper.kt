/*
 * Turns the tickets in SupportState into the support screen's list state. Each ticket maps to a
 * TicketListItem with a title, subject line, sender-and-age line, avatar, unread flags and status
 * label. The items are then sorted with TicketListItemComparator and placed beside fixed help
 * center texts. Ages are measured against dateTimeProvider, but the same-day check reads the
 * system clock.
 */
package app.support.mapper

import androidx.compose.ui.graphics.Color
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import com.lanbetor.common.util.Utils
import com.lanbetor.domain.model.common.Epoch

import app.support2.SupportState
import app.ticket.MessageSource
import app.ticket.TicketStatus

import app.time.DateTimeProvider

import kotlinx.collections.immutable.toImmutableList
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

import app.support.model.HelpCenterItem
import app.support.model.TicketAvatar
import app.support.model.TicketListItem
import app.support.model.TicketListUiState

import kotlin.random.Random

class SupportTicketListMapper(
    private val randomNumberGenerator: Utils,
    private val getString: Strings,
    private val dateTimeProvider: DateTimeProvider
) {
    // Deterministic per-seed value, used as the avatar color
    fun randomOffset(seed: Long): Color {
        // Three separately seeded generators give one float in [0, 1) per channel, so the same
        // seed always yields the same color and an agent keeps its color across rebuilds.
        val cValue = Random(15 + seed).nextFloat()
        val mValue = Random(30 + seed).nextFloat()
        val yValue = Random(45 + seed).nextFloat()
        return Color(cValue, mValue, yValue)
    }

    fun buildTicketList(state: SupportState): TicketListUiState {
        val title = getString.getString(R.string.Settings_Support_Item)
        val sectionTitle = getString.getString(R.string.Support_Ticket_List_Section_Title)
        val contactSupportLabel = getString.getString(R.string.Support_Contact_Support_Button_Label)

        // The final order comes from TicketListItemComparator, not from the order of tickets in
        // state.
        val list = state.supportTicketState.tickets.map { ticket ->
            val ticketTitle = if (ticket.agentName.isEmpty()) {
                getString.getString(R.string.Zendesk_Tickets_List_Ticket_Title_Me_Text)
            } else {
                "${ticket.agentName}, ${getString.getString(R.string.Zendesk_Tickets_List_Ticket_Title_Me_Text)}"
            }
            // An empty subject gives an empty subtitle rather than a lone prefix.
            val ticketSubtitle = if (ticket.subject.isNotEmpty()) {
                "${getString.getString(R.string.Zendesk_Tickets_List_Reply_Subject_Prefix)} ${ticket.subject}"
            } else {
                ""
            }

            val lastMessage = ticket.lastMessage

            val lastMessageByTime = ticket.time
            val lastMessageByWho = ticket.lastMessageFrom
            // Starts as the sender label plus a trailing comma, and the age is appended below. Any
            // source other than User is shown by agent name, which may be empty.
            var lastMessageByWhoAndTime = when (lastMessageByWho) {
                is app.ticket.MessageSource.User -> "${getString.getString(R.string.Zendesk_Tickets_List_Ticket_Title_Me_Text)},"
                else -> "${ticket.agentName},"
            }

            // A null time leaves the line as the sender and comma only.
            lastMessageByTime?.let {
                val twentyFourHourFormat = "HH:mm"
                val everyYearDateFormat = "dd MMM yyyy"
                val timeNow = dateTimeProvider.currentEpochSeconds()
                // Age in seconds. For example, 59 gives the right-now label, and 150 passes 150/60
                // = 2 (integer division) to the minutes label. 3600 or more falls through to a
                // date. A negative age, from a time ahead of the clock, also gives right-now.
                val timeDifference = timeNow - lastMessageByTime.value
                val timeDifferenceFormatted = if (timeDifference < 60) {
                    getString.getString(R.string.Support_Ticket_Right_Now_Label)
                } else if (timeDifference < 3600) {
                    getString.formatString(R.string.Support_Ticket_Time_Label, timeDifference/60)
                } else {
                    // Both instants become local dates in the system default zone, so "same day"
                    // depends on the device zone.
                    val epochTicket = LocalDateTime.ofInstant(lastMessageByTime.toInstant(), ZoneId.systemDefault()).toLocalDate()
                    val epochNow = LocalDateTime.ofInstant(Epoch(ZonedDateTime.now().toEpochSecond()).toInstant(), ZoneId.systemDefault()).toLocalDate()
                    // On the same day only HH:mm is shown. Otherwise the full date is
                    // shown.
                    if (epochTicket == epochNow)
                        lastMessageByTime.format(twentyFourHourFormat)
                    else
                        lastMessageByTime.format(everyYearDateFormat)
                }

                // For example, this yields the sender label, comma, space, then "14:05".
                lastMessageByWhoAndTime += " $timeDifferenceFormatted"
            }
            val requestId = ticket.requestId
            // No agent name gives a Random avatar, a non-empty icon URL gives a Url avatar, and
            // otherwise the first letter is uppercased. Each avatar gets the agentId-seeded color.
            val avatar = if (ticket.agentName.isEmpty()) {
                TicketAvatar.Random(color = randomOffset(ticket.agentId))
            } else {
                if (ticket.iconUrl.isNotEmpty()) {
                    TicketAvatar.Url(url = ticket.iconUrl, color = randomOffset(ticket.agentId))
                } else {
                    // get first letter of agent name
                    val initial = ticket.agentName.take(1).uppercase()
                    TicketAvatar.Initial(initials = initial, color = randomOffset(ticket.agentId))
                }
            }
            // The dot shows only when an Agent sent the last message and the ticket is flagged
            // new.
            val isUnreadDotVisible = if (lastMessageByWho is MessageSource.Agent) {
                ticket.isNew
            } else {
                false
            }
            val possibleTotalUnreadMessages = ticket.unreadNumber
            // Any status other than Active is labelled Closed.
            val badullifier = if (ticket.status is TicketStatus.Active) getString.getString(R.string.Support_Ticket_Status_Label_Active) else getString.getString(R.string.Support_Ticket_Status_Label_Closed)
            val isActive = ticket.status is TicketStatus.Active
            TicketListItem(
                title = ticketTitle,
                subtitle = ticketSubtitle,
                lastMessage = lastMessage,
                lastMessageSubInfo = lastMessageByWhoAndTime,
                requestId = requestId,
                avatar = avatar,
                isUnreadDotVisible = isUnreadDotVisible,
                possibleTotalUnreadMessages = possibleTotalUnreadMessages,
                status = badullifier,
                isStatusActive = isActive
            )
        }.sortedWith(TicketListItemComparator()).toImmutableList()

        // The help center texts are fixed resources independent of state.
        val helpCenter = HelpCenterItem(
            title = getString.getString(R.string.Support_Help_Center_Title),
            subtitle = getString.getString(R.string.Support_Help_Center_Subtitle),
            actionText = getString.getString(R.string.Support_Help_Center_Action_Label)
        )
        return TicketListUiState(
            title = title,
            sectionTitle = sectionTitle,
            contactSupportLabel = contactSupportLabel,
            tickets = list,
            helpCenter = helpCenter
        )
    }
}
