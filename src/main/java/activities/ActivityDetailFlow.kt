/*
 * Turns the shared activities state into a detail summary for one transaction id.
 * ActivityDetailFlow is a cold flow: each collect subscribes to the state flow and wraps the
 * downstream collector in ActivityDetailCollector. For every state it receives, that collector
 * looks up the matching activity and builds a TransactionSummary from its title, amount, time,
 * detail rows and status. The view model supplies the mapper, whose resource provider, locale and
 * from/to detail builders produce the text. When the state is not loaded or the id is absent, an
 * empty summary is emitted instead, so every upstream state produces exactly one emission.
 */
package activities

import app.activity3.TransactionSummary
import app.activity5.Direction as ClaimMode
import app.activity5.PendingKind
import app.activity5.ActivityStatus as TransactionStatus
import app.collections.toActionList
import app.core.platform.PlatformColors as PlatformUtils
import app.text.AddressUtils
import app.ui.compose2.ColorTokens
import app.wallet.tokens.WalletTokens
import com.lanbetor.R
import com.lanbetor.domain.model.common.Epoch
import java.math.RoundingMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class ActivityDetailFlow(
    private val stateFlow: StateFlow<ActivitiesState>,
    private val viewModel: ActivityDetailViewModel,
    private val transactionId: String
) : Flow<TransactionSummary> {
    /**
     * Delegates to the state flow, so this suspends for as long as that flow is collected; a
     * StateFlow never completes, so collection ends only by cancellation. A fresh collector is
     * built for each collect call.
     */
    override suspend fun collect(collector: FlowCollector<TransactionSummary>) {
        return stateFlow.collect(
            ActivityDetailCollector(
                collector = collector,
                viewModel = viewModel,
                transactionId = transactionId
            )
        )
    }

    /**
     * Maps each ActivitiesState to one TransactionSummary and forwards it to the downstream
     * collector, keeping no state between emissions.
     */
    private class ActivityDetailCollector(
        private val collector: FlowCollector<TransactionSummary>,
        private val viewModel: ActivityDetailViewModel,
        private val transactionId: String
    ) : FlowCollector<ActivitiesState> {
        override suspend fun emit(value: ActivitiesState) {
            // Activities are only present while the state is loaded
            val data = (value as? ActivitiesState.ActivitiesLoaded)?.activities
                ?: return collector.emit(TransactionSummary.EMPTY)

            // Matches on tokenTransactionId; find returns the first match, so with duplicate ids
            // only the earliest entry in the list is shown.
            val activity = data.find { it.tokenTransactionId == transactionId } ?: return collector.emit(
                TransactionSummary.EMPTY
            )

            // Drop, Airdrop and Grant all use the drop label. Any other kind shows "--".
            val title = when (activity.type) {
                PendingKind.Drop -> viewModel.mapper.resourceProvider.getString(
                    R.string.Activity_List_Source_Label_Drop,
                    activity.sourceName
                )
                PendingKind.Airdrop -> viewModel.mapper.resourceProvider.getString(
                    R.string.Activity_List_Source_Label_Drop,
                    activity.sourceName
                )
                PendingKind.Grant -> viewModel.mapper.resourceProvider.getString(
                    R.string.Activity_List_Source_Label_Drop,
                    activity.sourceName
                )
                PendingKind.Trade.Buy -> viewModel.mapper.resourceProvider.getString(
                    R.string.Activity_List_Source_Label_Purchased,
                    activity.sourceName
                )
                PendingKind.Trade.Sell -> viewModel.mapper.resourceProvider.getString(
                    R.string.Activity_List_Source_Label_Sold,
                    activity.sourceName
                )
                // Direct transfers pick their title by direction; UNKNOWN gives an empty title
                // rather than the "--" placeholder used for unmatched kinds.
                PendingKind.Transfer.Direct -> when (activity.direction) {
                    ClaimMode.OUTGOING -> viewModel.mapper.resourceProvider.getString(
                        R.string.Activity_Details_Outgoing_Title,
                        activity.sourceName
                    )
                    ClaimMode.INCOMING -> viewModel.mapper.resourceProvider.getString(
                        R.string.Activity_Details_Incoming_Title,
                        activity.sourceName
                    )
                    ClaimMode.UNKNOWN -> ""
                }
                // Received reuses the incoming transfer title.
                PendingKind.Received -> viewModel.mapper.resourceProvider.getString(
                    R.string.Activity_Details_Incoming_Title,
                    activity.sourceName
                )
                PendingKind.Transfer.Deposit -> viewModel.mapper.resourceProvider.getString(
                    R.string.Activity_List_Source_Label_Deposited,
                    activity.sourceName
                )
                PendingKind.Transfer.Withdrawal -> viewModel.mapper.resourceProvider.getString(
                    R.string.Activity_List_Source_Label_Withdrawal,
                    activity.sourceName
                )
                else -> "--"
            }

            // An empty USD amount means there is no fiat value, so the token amount and its
            // currency are shown in the default text colour instead of a dollar figure.
            val amount =
                if (activity.amountInUSD.isEmpty()) {
                    TransactionSummary.TransactionAmountInUSD(
                        amountInUSD = buildString {
                            append(
                                if (WalletTokens.TokenSymbol.isWLD(activity.currency)) {
                                    // WLD amounts are fixed at four decimals, rounding half up,
                                    // and printed without an exponent, so 1.23456 becomes
                                    // "1.2346"; other currencies use the mapper's locale
                                    // formatting.
                                    activity.fromTokenAmount.toDecimal().setScale(4, RoundingMode.HALF_UP).toPlainString()
                                } else {
                                    activity.fromTokenAmount.format(viewModel.mapper.locale)
                                }
                            )
                            append(" ")
                            append(activity.currency)
                        },
                        color = ColorTokens.DEFAULT_TEXT_COLOR
                    )
                } else {
                    // Fiat amounts get a minus only for outgoing activity: "12.50" outgoing gives
                    // "-$12.50", and incoming gives "$12.50". The colour is parsed from the
                    // activity's primary colour, with the default text colour passed as the
                    // fallback.
                    TransactionSummary.TransactionAmountInUSD(
                        amountInUSD = buildString {
                            if (activity.direction == ClaimMode.OUTGOING) {
                                append("-")
                            }
                            append("$")
                            append(activity.amountInUSD)
                        },
                        color = PlatformUtils.parseColorOrDefault(
                            ColorTokens.DEFAULT_TEXT_COLOR,
                            activity.primaryColor
                        )
                    )
                }

            // A zero epoch creation time is treated as missing and leaves the time empty;
            // otherwise it is formatted as 12-hour time with AM/PM, followed by month, day and
            // year.
            val timestamp =
                if (activity.createdAt != Epoch(0L)) {
                    activity.createdAt.format(
                        "hh:mm a MMM dd, yyyy"
                    )
                } else ""

            // Rows are added in display order: the rows for each kind come first, and the status
            // row is always last.
            val details = mutableListOf<TransactionSummary.TransactionDetail>()

            // Transfers of any subtype get a counterpart row (source label, optional name,
            // shortened address), followed by the mapper's to or from detail.
            if (activity.type is PendingKind.Transfer) {
                val walletDirection = activity.direction
                val source = when (walletDirection) {
                    ClaimMode.OUTGOING -> viewModel.mapper.resourceProvider.getString(
                        R.string.Activity_Details_Source_Outgoing
                    )
                    ClaimMode.INCOMING -> viewModel.mapper.resourceProvider.getString(
                        R.string.Activity_Details_Source_Incoming
                    )
                    ClaimMode.UNKNOWN -> ""
                }

                // A name is shown only when the counterpart address is a public phone number; the
                // contact name is preferred, then the number, and otherwise the name is empty.
                val name = when (walletDirection) {
                    ClaimMode.OUTGOING -> {
                        if (activity.toAddress.isPublicPhoneNumber) {
                            buildString {
                                append(
                                    activity.toAddress.contactName
                                        ?: activity.toAddress.phoneNumber
                                        ?: ""
                                )
                            }
                        } else {
                            ""
                        }
                    }
                    ClaimMode.INCOMING -> {
                        if (activity.fromAddress.isPublicPhoneNumber) {
                            buildString {
                                append(
                                    activity.fromAddress.contactName
                                        ?: activity.fromAddress.phoneNumber
                                        ?: ""
                                )
                            }
                        } else {
                            ""
                        }
                    }
                    ClaimMode.UNKNOWN -> ""
                }

                // The value "--" marks an unknown wallet address and is shown as is instead of
                // being shortened.
                val address = when (walletDirection) {
                    ClaimMode.OUTGOING -> {
                        if (activity.toAddress.walletAddress != "--") {
                            buildString {
                                append(AddressUtils.shorten(activity.toAddress.walletAddress))
                            }
                        } else {
                            "--"
                        }
                    }
                    ClaimMode.INCOMING -> {
                        if (activity.fromAddress.walletAddress != "--") {
                            buildString {
                                append(AddressUtils.shorten(
                                    activity.fromAddress.walletAddress
                                ))
                            }
                        } else {
                            "--"
                        }
                    }
                    ClaimMode.UNKNOWN -> ""
                }

                // The clipboard receives the counterpart's full, unshortened address, including
                // the "--" placeholder if that is what the address holds.
                val clipboardText = when (walletDirection) {
                    ClaimMode.OUTGOING -> {
                        activity.toAddress.walletAddress
                    }
                    ClaimMode.INCOMING -> {
                        activity.fromAddress.walletAddress
                    }
                    ClaimMode.UNKNOWN -> ""
                }

                // The separator is added only when there is a name: name "Contact" and address
                // "0xab…cd" give "Contact - 0xab…cd", while an empty name gives just the address.
                details.add(
                    TransactionSummary.TransactionDetail(
                        title = source,
                        subtitle = name.plus(if (name.isNotEmpty()) " - " else "").plus(address),
                        clipboardText = clipboardText
                    )
                )
                // Outgoing transfers show the destination detail; all others, including UNKNOWN,
                // show the origin detail.
                details.add(
                    if (activity.direction == ClaimMode.OUTGOING) {
                        viewModel.mapper.toDetail(activity)
                    } else {
                        viewModel.mapper.fromDetail(activity)
                    }
                )
            }

            // Trades list the origin detail first, then the destination detail.
            if (activity.type is PendingKind.Trade) {
                details.add(viewModel.mapper.fromDetail(activity = activity))
                details.add(viewModel.mapper.toDetail(activity = activity))
            }

            // Only the plain Drop kind gets a fixed incoming source row and a destination detail;
            // Airdrop and Grant add no rows here, so they show the status row alone.
            if (activity.type == PendingKind.Drop) {
                val source = viewModel.mapper.resourceProvider.getString(R.string.Activity_Details_Source_Incoming)
                val subtitle = viewModel.mapper.resourceProvider.getString(R.string.Activity_Details_Drop_Source)
                details.add(
                    TransactionSummary.TransactionDetail(
                        title = source,
                        subtitle = subtitle
                    )
                )
                details.add(viewModel.mapper.toDetail(activity = activity))
            }

            val transactionDetailStatus = viewModel.mapper.resourceProvider.getString(R.string.Activity_Details_Status)
            // Each status maps to a label, a text colour and an icon colour; UNKNOWN shows "--"
            // with the default colours.
            val (status, statusColor, backgroundColor) = when (activity.status) {
                TransactionStatus.CONFIRMED -> Triple(
                    viewModel.mapper.resourceProvider.getString(R.string.Activity_Details_Row_Title_Completed),
                    ColorTokens.COMPLETED_TEXT_COLOR,
                    ColorTokens.COMPLETED_ICON_COLOR
                )
                TransactionStatus.FAILED -> Triple(
                    viewModel.mapper.resourceProvider.getString(R.string.Activity_Details_Status_Failed),
                    ColorTokens.FAILED_TEXT_COLOR,
                    ColorTokens.FAILED_ICON_COLOR
                )
                TransactionStatus.PENDING -> Triple(
                    viewModel.mapper.resourceProvider.getString(R.string.Activity_Details_Processing_Status),
                    ColorTokens.PROCESSING_TEXT_COLOR,
                    ColorTokens.PROCESSING_ICON_COLOR
                )
                TransactionStatus.UNKNOWN -> Triple(
                    "--",
                    ColorTokens.DEFAULT_TEXT_COLOR,
                    ColorTokens.DEFAULT_ICON_COLOR
                )
            }

            details.add(
                TransactionSummary.TransactionDetail(
                    title = transactionDetailStatus,
                    subtitle = status,
                    subtitleColor = statusColor,
                    backgroundColor = backgroundColor
                )
            )

            // The summary background uses the same primary-colour parse and default as the fiat
            // amount.
            val state = TransactionSummary(
                title = title,
                icon = activity.imageString,
                amount = amount,
                time = timestamp,
                status = details.toActionList(),
                transactionHash = activity.transactionHash,
                chain = activity.network,
                backgroundColor = PlatformUtils.parseColorOrDefault(
                    ColorTokens.DEFAULT_TEXT_COLOR,
                    activity.primaryColor
                )
            )

            collector.emit(state)
        }
    }
}
