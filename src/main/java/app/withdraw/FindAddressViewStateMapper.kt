/*
 * Builds the find-address view state from withdraw state, with the title taken from string
 * resources.
 */
package app.withdraw

import app.offramp.WithdrawState
import com.lanbetor.R
import com.lanbetor.common.util.Strings

class FindAddressViewStateMapper(
    private val getString: Strings,
) {
    fun mapToViewState(state: WithdrawState): FindAddressViewState {
        // A null or empty instructions URL becomes an empty string, so the web view address is
        // never null.
        return FindAddressViewState(
            title = getString.getString(R.string.Wallet_Withdraw_Instructions_Title),
            webViewUrl = state.selectedProvider.instructionsUrl?.takeIf { it.isNotEmpty() }
                ?: "",
            tokenSymbol = state.tokenSymbol,
            webViewAccessToken = state.webViewAccessToken.value,
        )
    }
}
