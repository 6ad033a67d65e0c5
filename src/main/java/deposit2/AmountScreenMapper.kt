/*
 * Turns a DepositState into the view state for the amount-entry screen, with one of two layouts.
 * During DepositStep.Amount the layout uses the processor's limits, fees and unit exchange rate.
 * Every other step gets a simpler layout that checks only against state.minLimit.
 * calculateNetAmount gives the converted amount after fees, which drives the continue button, the
 * subtitle and the maximum-limit label. formatRateValue turns a percentage into a fee-adjusted
 * rate string. Each call reads only the state passed in.
 */
package deposit2

import app.payment.event.DepositState
import app.payment.event.DepositStep
import app.payment.event.RatesStatus
import app.text2.parseFloatOrZero
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import currency.FiatCurrencyConverter
import deposit4.DepositBrariBexViewState
import java.math.BigDecimal

class AmountScreenMapper(
  private val stringResolver: Strings,
  private val currencyConverter: FiatCurrencyConverter,
) {

  fun toScreenState(state: DepositState): DepositBrariBexViewState {
    return if (state.depositStep is DepositStep.Amount) {
      val processorData = state.dorbeFen.processor
      // Null when the unit rate can't be parsed. The null is then treated as 0.0, so the maximum
      // check passes, the subtitle is null and the maximum label is skipped.
      val netDepositAmount = calculateNetAmount(state)
      // The minimum is checked against the entered amount but the maximum against the net amount.
      // Loading shows while ratesStatus is RatesStatusIdle.
      DepositBrariBexViewState(
        title = stringResolver.formatString(
          R.string.MPesa_Amount_Selection_Title,
          state.selectedCurrency,
        ),
        amount = state.amount,
        subAmount = "",
        selectedCountry = state.selectedCountry,
        selectedCurrency = state.selectedCurrency,
        continueButton = stringResolver.getString(R.string.Deposit_Amount_Continue_Button),
        showWarning = false,
        amountScreenLoading = state.dorbeFen.ratesStatus is RatesStatus.RatesStatusIdle,
        needHelpButton = true,
        enableButton = state.amount.parseFloatOrZero() > 0 &&
          (state.amount.parseFloatOrZero() >= (processorData.minAmount)) &&
          (netDepositAmount ?: 0.0) <= processorData.maxAmount,
        showKeypad = true,
        lastEnteredValue = "",
        amountError = false,
        showErrorMessage = false,
        exchangeRate = stringResolver.formatString(
          R.string.P2P_Virtual_Deposit_Amount_Selection_Exchange_Rate_Value,
          formatRateValue(
            state,
            processorData.fees.percentFor(state.amount),
          ),
          state.selectedCurrency,
        ),
        subtitle = netDepositAmount?.let {
          // The net Double goes through toString into a BigDecimal, is formatted to two digits and
          // gets a literal "$" in front.
          stringResolver.formatString(
            R.string.MPesa_Deposit_Amount_Subtitle,
            "$${
              currencyConverter.format(numDigit = 2, price = BigDecimal(it.toString()))
            }",
          )
        },
        betterCommissionBody = if ((state.amount.toDoubleOrNull() ?: 0.0) < processorData.fees.betterCommissionThreshold.toInt()) {
          // Shown while the entered amount is below the threshold truncated to Int. For example, a
          // threshold of 500.9 compares as 500, so "499" shows the label. The rate here uses
          // fees.rate, not percentFor(amount).
          stringResolver.formatString(
            R.string.Deposit_Amount_Picker_Better_Commission_Rate_Label,
            processorData.fees.betterCommissionThreshold.toInt(),
            processorData.currency,
            formatRateValue(state, processorData.fees.rate),
            processorData.currency,
          )
        } else {
          null
        },
        limitLabel = when {
          (state.amount.toDoubleOrNull() ?: 0.0) < (processorData.minAmount) -> {
            // Checked before the maximum, so it wins when both apply. An empty or unparseable
            // amount counts as 0.0 and shows this label.
            stringResolver.formatString(
              R.string.MPesa_Deposit_Amount_Minimum_Amount_Label,
              (processorData.minAmount.toInt()),
              state.selectedCurrency,
            )
          }

          (netDepositAmount ?: 0.0) > processorData.maxAmount -> {
            // Compared on the net amount, the same value enableButton uses.
            stringResolver.formatString(
              R.string.Deposit_Amount_Max_Amount_Text,
              (processorData.maxAmount.toInt()),
            )
          }

          else -> {
            null
          }
        },
      )
    } else {
      // Here state.amount must parse as a number, because toFloat throws otherwise. amountError
      // stays false for a zero amount, so an untouched entry isn't flagged. Loading also shows
      // while no method is selected.
      DepositBrariBexViewState(
        title = stringResolver.getString(
          R.string.Deposit_Simplified_Amount_Picker_Navigation_Title,
        ),
        amount = state.amount,
        subAmount = stringResolver.formatString(
          R.string.Deposit_Amount_Minimum_Amount_Text,
          state.minLimit,
          state.selectedCurrency,
        ),
        selectedCountry = state.selectedCountry,
        selectedCurrency = state.selectedCurrency,
        continueButton = stringResolver.getString(R.string.Deposit_Amount_Continue_Button),
        showWarning = state.showWarning,
        amountScreenLoading = state.loading || state.selectedMethod.isEmpty(),
        needHelpButton = state.depositAvailable,
        enableButton = state.amount.toFloat() >= state.minLimit,
        showKeypad = false,
        lastEnteredValue = stringResolver.getString(
          R.string.Deposit_Amount_Need_Help_Label,
        ),
        amountError = state.amount.toFloat() != 0F && state.amount.toFloat() < state.minLimit,
        showErrorMessage = true,
        exchangeRate = null,
        subtitle = null,
        betterCommissionBody = null,
        limitLabel = null,
      )
    }
  }

  /**
   * Unit rate × (1 + value%). For example, rate "100" with value 2 gives 102.0, formatted to two
   * digits. An unparseable rate gives 0.0.
   */
  private fun formatRateValue(
    state: DepositState,
    value: Double,
  ): String {
    return currencyConverter.format(
      numDigit = 2,
      price = ((state.dorbeFen.unitExchangeRate.toDoubleOrNull() ?: 0.0) * (1 + (value * 0.01))).toString(),
    )
  }

  /**
   * Kept in the companion so it can be called without a mapper instance.
   */
  companion object {
    // Amount divided by the unit exchange rate, less the percentage fee; null when the rate can't be parsed.
    fun calculateNetAmount(state: DepositState): Double? {
      // Example: amount "1000", rate "100" and percentFor 2 give 1000 / 100 × 0.98 = 9.8. An
      // unparseable amount counts as 0.0.
      val unitRate = state.dorbeFen.unitExchangeRate.toDoubleOrNull() ?: return null
      val processorData = state.dorbeFen.processor
      return (state.amount.toDoubleOrNull() ?: 0.0) / (unitRate) * (1 - (processorData.fees.percentFor(state.amount) * 0.01))
    }
  }
}
