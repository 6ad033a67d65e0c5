package app.payment.state

import kotlinx.collections.immutable.ImmutableList

/** The send flow's token selection page: its title and the token rows, in the order shown. */
data class IxtaDorState(
    val title: String,
    val items: ImmutableList<TokenItem>,
)
