package deposit2

import app.payment.event.CryptoCurrency
import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.domain.model.crypto.Hash
import app.payments.CommissionInfo
import app.payments.Processor2
import deposit4.DepositBrariBexViewState

/** The code a crypto currency is shown by next to an amount (its display name, "USDC"). */
internal val CryptoCurrency.code: String
    get() = name

/** [address] as [Hash.shorten] writes it ("0x12...bcde"). */
internal fun Hash.Companion.shorten(address: EtherAddress): String = address.value.shorten()

/** The least a deposit through this processor may be. */
internal val Processor2.minAmount: Double
    get() = minDepositAmount

/** The most a deposit through this processor may be. */
internal val Processor2.maxAmount: Double
    get() = maxDepositAmount

/** What the processor charges on a deposit. */
internal val Processor2.fees: CommissionInfo
    get() = commissionDeposit

/** The commission in percent charged on [amount]. */
internal fun CommissionInfo.percentFor(amount: String): Double = commissionFor(amount)

/** The amount above which the better commission [rate] applies. */
internal val CommissionInfo.betterCommissionThreshold: Double
    get() = threshold

/** The better commission, in percent, charged on amounts above the threshold. */
internal val CommissionInfo.rate: Double
    get() = aboveThreshold

/**
 * The amount picker's state under the argument names the mapper builds it by: [subAmount] is the
 * line under the amount, [continueButton] the button's label, [amountScreenLoading] whether it
 * loads, [needHelpButton] whether deposits are available, [enableButton] whether it may continue,
 * [showKeypad] whether this is the DorbeFen amount step (which has its own keypad), [lastEnteredValue]
 * the need-help label, [amountError] whether the amount is below the minimum, [showErrorMessage]
 * whether decimals may be typed, [subtitle] the net amount line, [betterCommissionBody] the better
 * rate hint and [limitLabel] the min/max warning.
 */
internal fun DepositBrariBexViewState(
    title: String,
    amount: String,
    subAmount: String,
    selectedCountry: String,
    selectedCurrency: String,
    continueButton: String,
    showWarning: Boolean,
    amountScreenLoading: Boolean,
    needHelpButton: Boolean,
    enableButton: Boolean,
    showKeypad: Boolean,
    lastEnteredValue: String,
    amountError: Boolean,
    showErrorMessage: Boolean,
    exchangeRate: String?,
    subtitle: String?,
    betterCommissionBody: String?,
    limitLabel: String?,
): DepositBrariBexViewState =
    DepositBrariBexViewState(
        title = title,
        amount = amount,
        subAmountLabel = subAmount,
        selectedCountry = selectedCountry,
        selectedCurrency = selectedCurrency,
        buttonLabel = continueButton,
        showWarning = showWarning,
        isLoading = amountScreenLoading,
        available = needHelpButton,
        isButtonEnabled = enableButton,
        isDorbeFenFlow = showKeypad,
        needHelpLabel = lastEnteredValue,
        isBelowMinimumAmount = amountError,
        isDecimalAmountEnabled = showErrorMessage,
        exchangeRate = exchangeRate,
        amountSubtitle = subtitle,
        betterCommissionRateLabel = betterCommissionBody,
        dorbeFenAmountWarningLabel = limitLabel,
    )
