package app.navigation4

import java.net.URLEncoder
import mf0.e0_2
import app.navigation4.ModalKind

class AddressCopyInfoModalLambda(
    val navigator: NavigationRouter,
    val target: ModalKind,
    val walletAddress: String
) :
    suspend e0_2.() -> Unit {
    override suspend fun invoke(scope: e0_2) {
        // Encoding keeps & or = in the address from splitting the query; spaces become +.
        val route = "modal/address-copy-info-modal?walletAddress=" +
            URLEncoder.encode(walletAddress, "UTF-8")

        navigator.navigateTo2(target, route)
    }
}
