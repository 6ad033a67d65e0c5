/*
 * Opens the external token options modal through navigateTo2, with the caller's action and the
 * encoded token symbol as its query.
 */
package app.navigation4

import app.navigation4.ModalController.ModalKind
import java.net.URLEncoder

class ShowTokenOptionsModal(
    private val viewModel: NavigationRouter,
    private val tokenSymbol: String,
    private val tokenName: String,
    private val action: ModalKind
) {
    suspend operator fun invoke() {
        val encodedParams =
            mapOf("tokenSymbol" to tokenSymbol, "tokenName" to tokenName).mapValues { (_, v) ->
                URLEncoder.encode(v, "UTF-8")
            }

        // Encoding keeps an "&" in a symbol from splitting the query: "A&B" is sent as A%26B.
        val path =
            "modal/external-token-additional-options?tokenSymbol=${encodedParams["tokenSymbol"]}"
        viewModel.navigateTo2(action, path)
    }
}
