/*
 * Opens the drop-in-progress modal through navigateTo2, with the icon URL, level title and airdrop
 * id as encoded query parameters.
 */
package app.navigation4

import app.navigation4.ModalController.ModalKind
import java.net.URLEncoder

class ShowAirdropModal(
    private val viewModel: NavigationRouter,
    private val iconUrl: String,
    private val levelTitle: String,
    private val airdropId: String,
    private val action: ModalKind
) {
    suspend operator fun invoke() {
        // URLEncoder writes spaces as "+", which the replace turns into %20; a literal "+" is
        // already encoded as %2B, so "A+B" stays A%2BB.
        val encodedParams = mapOf(
            "iconUrl" to iconUrl,
            "levelTitle" to levelTitle,
            "airdropId" to airdropId
        ).mapValues { (_, v) -> URLEncoder.encode(v, "UTF-8").replace("+", "%20") }

        // For example, levelTitle "Gold Tier" is sent as levelTitle=Gold%20Tier (the route reads no "+" as a space).
        val path =
            "modal/drop-in-progress-modal?iconUrl=${encodedParams["iconUrl"]}&levelTitle=${encodedParams["levelTitle"]}&airdropId=${encodedParams["airdropId"]}"
        viewModel.navigateTo2(action, path)
    }
}
