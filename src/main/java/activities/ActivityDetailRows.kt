package activities

import app.activity3.TransactionSummary.TransactionDetail
import app.activity5.Activity
import app.coin.CoinAmount
import app.mapping.ActivityMapper
import app.text.AddressUtils
import app.wallet.tokens.WalletTokens
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/*
 * What ActivityDetailFlow reads off an activity and its mapper to build the details screen's rows.
 */

/** The id the details screen is opened with. */
internal val Activity.tokenTransactionId: String get() = id

/** The token named in the screen's title, e.g. "Sent %1$s". */
internal val Activity.sourceName: String get() = tokenName

/** The activity's image, shown at the top of the details screen. */
internal val Activity.imageString: String get() = icon

/** The string [id] with [formatArgs] put in its placeholders. */
internal fun Strings.getString(id: Int, vararg formatArgs: Any): String = formatString(id, *formatArgs)

/** Whether [symbol] is the app's own token (exact comparison). */
internal fun WalletTokens.TokenSymbol.Companion.isWLD(symbol: WalletTokens.TokenSymbol): Boolean = symbol.isWLD()

/** The whole amount, e.g. 1.5 for 1500000000 at 9 decimals. */
internal fun CoinAmount.toDecimal(): BigDecimal = toWholeAmount()

/** The whole amount written in [locale]'s digits and separators, keeping all of its decimals. */
internal fun CoinAmount.format(locale: Locale): String =
    NumberFormat.getNumberInstance(locale).apply { maximumFractionDigits = decimals }.format(toWholeAmount())

/** [address] shortened for display, e.g. 0x12...bcde. */
internal fun AddressUtils.shorten(address: String): String = formatAddress(address)

/** The row of the amount that left the sender: the from-token amount and its symbol. */
internal fun ActivityMapper.fromDetail(activity: Activity): TransactionDetail =
    TransactionDetail(
        title = resourceProvider.getString(R.string.Activity_Details_Source_Outgoing),
        subtitle = "${activity.fromTokenAmount.format(locale)} ${activity.currency}",
    )

/** The row of the amount that reached the receiver: the to-token amount and its token. */
internal fun ActivityMapper.toDetail(activity: Activity): TransactionDetail =
    TransactionDetail(
        title = resourceProvider.getString(R.string.Activity_Details_Source_Incoming),
        subtitle = "${activity.toTokenAmount.format(locale)} ${activity.tokenName}",
    )
