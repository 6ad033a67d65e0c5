/*
 * Opens the favourites confirmation modal through navigateTo2, with the token symbol URL-encoded
 * into its query.
 */
package app.navigation4

import app.navigation4.ModalController.ModalKind
import java.net.URLEncoder

class ShowFavouritesModal(
    private val viewModel: NavigationRouter,
    private val action: ModalKind,
    private val tokenSymbol: String
) {
    suspend operator fun invoke() {
        // Spaces keep the form-style encoding here, so "My Token" is sent as My+Token.
        val encodedParams =
            mapOf("tokenSymbol" to tokenSymbol).mapValues { (_, v) -> URLEncoder.encode(v, "UTF-8") }

        val path = "modal/favourites-confirmation?tokenSymbol=${encodedParams["tokenSymbol"]}"
        viewModel.navigateTo2(action, path)
    }
}
