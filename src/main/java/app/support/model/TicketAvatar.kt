package app.support.model

import androidx.compose.ui.graphics.Color

/** What stands for the author of a ticket's last reply; [color] stays the same for one agent. */
sealed interface TicketAvatar {
    val color: Color

    /** No agent has replied yet. */
    data class Random(override val color: Color) : TicketAvatar

    /** The agent's picture. */
    data class Url(val url: String, override val color: Color) : TicketAvatar

    /** The first letter of the agent's name. */
    data class Initial(val initials: String, override val color: Color) : TicketAvatar
}
