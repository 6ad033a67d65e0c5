/*
 * Turns wallet actions into store effects. Copying an address puts the raw address on the
 * clipboard, navigates to import and shows a message with the formatted address. Dismissing only
 * navigates to import.
 */
package app.cart.effects

import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.clipboard.TextCopier
import effects.Effects
import app.state2.AppState
import app.store.middleware.StoreEffect
import app.text.AddressUtils
import app.wallet6.WalletAction
import com.lanbetor.R
import com.lanbetor.common.util.Strings

class CopyReducer(
  private val saveToClipboard: TextCopier,
  private val getString: Strings
) : Reducer<AppState> {
  override fun reduce(state: AppState, action: Any): StoreEffect {
    // Actions other than wallet actions produce no effect
    if (action !is WalletAction) {
      return StoreEffect.None
    }
    return when (action) {
      is WalletAction.CopyAddress -> {
        val address = action.walletAddress
        // The formatted address is used only in the message text, while the clipboard receives the
        // unformatted address.
        val addressDisplay = AddressUtils.formatAddress(address)
        Effects.batchOf(
          Effects.suspendEffect {
            // The clipboard write is a suspend call, so it is wrapped as a suspend effect rather
            // than one that yields an action.
            saveToClipboard.handle(address)
          },
          Effects.effectOf { NavigationAction.GoToImport },
          Effects.effectOf {
            NavigationAction.ShowMessage(
              getString.formatString(
                R.string.Activity_Details_Toast_Copied,
                addressDisplay
              )
            )
          }
        )
      }

      WalletAction.DismissAction -> {
        Effects.effectOf { NavigationAction.GoToImport }
      }
    }
  }
}
