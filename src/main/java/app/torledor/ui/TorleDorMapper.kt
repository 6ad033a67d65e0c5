/*
 * Turns a WithdrawState into the text of the withdrawal limit modal. The limit that applies
 * without KYC is converted through the fiat converter, and the result is inserted into the
 * formatted subtitle. The title and both button labels are plain string resources that do not
 * depend on the input.
 */
package app.torledor.ui

import currency.FiatCurrencyConverter
import app.offramp.WithdrawState
import com.lanbetor.R
import com.lanbetor.common.util.Strings

/**
 * Mapper responsible for converting data to [DorbeFenWithdrawalLimitModalViewState].
 */
class TorleDorMapper(
  private val stringResolver: Strings,
  private val currencyConverter: FiatCurrencyConverter
) {
  /**
   * The limit is stringified before conversion, since convert takes the literal 2 and that string.
   * The converted result then becomes the receiver of the second run block and is used as the
   * subtitle's format argument.
   */
  fun map(data: WithdrawState) =
    data.dorbeFen.processor.limitWithoutKyc.toString()
      .run { currencyConverter.convert(2, this) }
      .run {
        DorbeFenWithdrawalLimitModalViewState(
          title = stringResolver.getString(R.string.MPesa_Unlimited_Withdrawals_Title),
          subtitle = stringResolver.formatString(
            R.string.MPesa_Unlimited_Withdrawals_Formated_Subtitle,
            this
          ),
          primaryButtonLabel = stringResolver.getString(R.string.MPesa_Unlimited_Withdrawals_Top_Button_Title),
          secondaryButtonLabel = stringResolver.getString(R.string.MPesa_Unlimited_Withdrawals_Bottom_Button_Title)
        )
      }
}
