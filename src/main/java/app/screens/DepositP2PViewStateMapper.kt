package app.screens

import app.deposit.mapper.DepositDorbeFenWebViewMapper
import app.payment.event.DepositState
import deposit.dorbefen.DepositDorbeFenWebViewViewState

class DepositP2PViewStateMapper(
    private val base: DepositDorbeFenWebViewMapper
) : (DepositState) -> DepositDorbeFenWebViewViewState {
    override fun invoke(state: DepositState): DepositDorbeFenWebViewViewState {
        val p2pState =  state.dorbeFen
        // Only the dorbeFen part of DepositState is read; the URL and access token are passed
        // through unchanged.
        return DepositDorbeFenWebViewViewState(
            url = p2pState.webViewData.webViewUrl,
            accessToken = p2pState.webViewData.webViewAccessToken,
            isWebViewDataLoading = p2pState.isWebViewDataLoading,
        )
    }
}
