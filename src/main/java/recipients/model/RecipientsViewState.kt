package recipients.model

import app.payment.state.IxtaDorState
import app.payment.state.TokenItem
import app.wallet.tokens.WalletTokens

/** The send flow's token selection page, under the name its mapper gives it. */
typealias RecipientsViewState = IxtaDorState

/** One token row of the token selection page, from the mapper's argument order. */
fun RecipientItem(
    iconUrl: String,
    label: String,
    tokenId: WalletTokens.TokenSymbol,
    subtitle: String,
    enabled: Boolean,
): TokenItem = TokenItem(
    tokenId = tokenId,
    iconUrl = iconUrl,
    label = label,
    subtitle = subtitle,
    isSelectable = enabled,
)
