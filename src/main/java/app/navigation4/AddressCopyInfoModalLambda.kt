/*
 * Builds the address copy info modal route from the wallet address and passes it, with target, to
 * navigateTo2 when invoked.
 */
package app.navigation4

import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import app.navigation4.ModalController.ModalKind

class AddressCopyInfoModalLambda(
    val navigator: NavigationRouter,
    val target: ModalKind,
    val walletAddress: String
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The address is URL-encoded so characters like & or = stay inside this one query value.
        val route = "modal/address-copy-info-modal?walletAddress=" +
            URLEncoder.encode(walletAddress, "UTF-8")

        navigator.navigateTo2(target, route)
    }
}
