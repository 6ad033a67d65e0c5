package app.activity3

import androidx.compose.ui.graphics.Color
import app.identity.Chain
import app.ui.compose2.ColorTokens
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

class TransactionSummary(
    val title: String,
    val subtitle: String,
    val amount: TransactionAmountInUSD,
    val note: String,
    val details: ImmutableList<TransactionDetail>,
    val hint: String,
    val network: Chain,
    val fee: Color,
) {

    data class TransactionAmountInUSD(
        val value: String,
        val color: Color,
    )

    data class TransactionDetail(
        val title: String,
        val subtitle: String,
        val clipboardText: String = "",
        val subtitleColor: Color = ColorTokens.neutral,
        val backgroundColor: Color?,
    ) {

        /**
         * Fixed at construction; whitespace-only text such as " " still counts as clipboard text.
         */
        val hasClipboardText: Boolean = clipboardText.isNotEmpty()

    }

    companion object {
        /**
         * Placeholder with no details; the amount shows "--" rather than blank, and network
         * defaults to Optimism.
         */
        val EMPTY = TransactionSummary(
            title = "",
            subtitle = "",
            amount = TransactionAmountInUSD(value = "--", color = ColorTokens.neutral),
            note = "",
            network = Chain.Optimism,
            details = persistentListOf(),
            hint = "",
            fee = ColorTokens.defaultFee,
        )
    }

}
