/*
 * Builds the low-balance page for the buy/sell flow, taking the icon from the native token and
 * naming the selected token in the title. If either token is missing, the icon or name is left
 * empty and the page still builds.
 */
package app.buysell4

import app.lowbalance.LowBalancePageViewState
import app.verification9.BuySellState
import com.lanbetor.R
import com.lanbetor.common.util.Strings

class NotEnoughBalanceMapper(
  private val stringResolver: Strings
) {

  fun toNotEnoughBalanceState(state: BuySellState): LowBalancePageViewState {
    val nativeTokenIcon = state.findNativeToken()?.meta?.icon.orEmpty()

    val title = stringResolver.formatString(
      R.string.BuySell_Not_Enough_Balance_Title,
      state.findSelectedToken()?.meta?.name.orEmpty()
    )

    val subtitle = stringResolver.getString(R.string.BuySell_Not_Enough_Balance_Subtitle)

    return LowBalancePageViewState(
      usdcIcon = nativeTokenIcon,
      title = title,
      subtitle = subtitle
    )
  }
}
