package app.transfer.ui

import app.coin.CoinAmount
import app.offramp.DorbeFen.ErrorState
import app.offramp.SelectedAmount
import app.p2p.DorbeFenConfirmPageViewState
import app.p2p.DorbeFenConfirmPageViewState.DetailItem
import java.math.BigDecimal
import withdraw.model.MerchantTransactionDescription

/** The crypto amount the user withdraws. */
internal val SelectedAmount.currencyCrypto: CoinAmount
    get() = amount

/** The whole amount, as it is shown. */
internal fun CoinAmount.value(): BigDecimal = toWholeAmount()

/** What the user receives for the withdrawal: the fiat amount. */
internal val MerchantTransactionDescription.amountReceived: String
    get() = amount

/**
 * The confirm page under the argument names the mapper builds it by: [amountCry] is the USD amount,
 * the top and second-party sections the two detail lists, [secondPartiesLabel] and
 * [secondPartiesName] the merchant's heading and name, [isLoading] whether the withdrawal is in
 * progress and [isStopButtonEnabled] whether the button is the hold-to-confirm one.
 */
internal fun DorbeFenConfirmPageViewState(
    pageTitle: String,
    amountCry: String,
    topDetailsSection: List<DetailItem>,
    secondPartyDetailsSection: List<DetailItem>,
    secondPartiesLabel: String,
    secondPartiesName: String,
    isVerified: Boolean,
    buttonLabel: String,
    isLoading: Boolean,
    errorState: ErrorState,
    isStopButtonEnabled: Boolean,
): DorbeFenConfirmPageViewState =
    DorbeFenConfirmPageViewState(
        pageTitle = pageTitle,
        usdAmount = amountCry,
        topDetails = topDetailsSection,
        bottomDetails = secondPartyDetailsSection,
        yourMerchantTitle = secondPartiesLabel,
        merchantName = secondPartiesName,
        isVerifiedMerchant = isVerified,
        buttonLabel = buttonLabel,
        isTransactionInProgress = isLoading,
        errorState = errorState,
        isHoldButton = isStopButtonEnabled,
    )
