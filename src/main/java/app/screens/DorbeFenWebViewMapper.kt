package app.screens

import app.offramp.DorbeFen
import p2p.webview.DorbeFenWebViewViewState
import webview.P2PViewStateMapper

/**
 * The withdraw flow's DorbeFen web view: the page URL and the access token for its auth cookie are
 * passed through as they are, with the loading flag.
 */
class DorbeFenWebViewMapper(
    private val base: P2PViewStateMapper
) : (DorbeFen) -> DorbeFenWebViewViewState {
    override fun invoke(state: DorbeFen): DorbeFenWebViewViewState =
        DorbeFenWebViewViewState(
            url = state.webViewUrl,
            accessToken = state.webViewAccessToken,
            isLoadingWebViewData = state.isLoadingWebViewData,
        )
}
