/*
 * Describes one transaction for display: title, icon, USD amount with its colour, time, chain,
 * hash, background colour and a list of detail rows. Each detail row can carry text to copy and a
 * background colour, and its copy flag and badge are derived from those two.
 */
package app.activity3

import androidx.compose.ui.graphics.Color
import app.identity.Chain
import com.lanbetor.domain.model.crypto.Hash
import app.ui.compose2.ColorTokens
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

class TransactionSummary(
    val title: String,
    val icon: String,
    val amount: TransactionAmountInUSD,
    val time: String,
    val status: ImmutableList<TransactionDetail>,
    val transactionHash: Hash,
    val chain: Chain,
    val backgroundColor: Color,
) {

    data class TransactionAmountInUSD(
        val amountInUSD: String,
        val color: Color,
    )

    data class TransactionDetail(
        val title: String,
        val subtitle: String,
        val clipboardText: String = "",
        val subtitleColor: Color = ColorTokens.neutral,
        val backgroundColor: Color? = null,
    ) {

        /**
         * Computed once when the detail is built, not on each read; with the default empty
         * clipboard text it is false, so isCopyable is false too.
         */
        val hasClipboardText: Boolean = clipboardText.isNotEmpty()

        /** A detail with text to copy shows the copy icon. */
        val isCopyable: Boolean get() = hasClipboardText

        /** The pill a detail's subtitle is drawn on: set when the detail has a background colour. */
        val badge: Badge? = backgroundColor?.let(::Badge)

        data class Badge(val color: Color)

    }

    companion object {
        /**
         * Shared instance with blank texts, an empty status list and a "--" amount in the neutral
         * colour. TransactionSummary is not a data class, so it compares by identity, and a check
         * against EMPTY matches only this same object.
         */
        val EMPTY = TransactionSummary(
            title = "",
            icon = "",
            amount = TransactionAmountInUSD(amountInUSD = "--", color = ColorTokens.neutral),
            time = "",
            chain = Chain.Optimism,
            status = persistentListOf(),
            transactionHash = Hash(""),
            backgroundColor = ColorTokens.defaultFee,
        )
    }

}
