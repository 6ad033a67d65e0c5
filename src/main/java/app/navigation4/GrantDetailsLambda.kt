package app.navigation4

import mf0.e0_2
import app.navigation4.ModalKind

class GrantDetailsLambda(
    val navigator: NavigationRouter,
    val target: ModalKind,
    val grantId: String
) :
    suspend e0_2.() -> Unit {
    override suspend fun invoke(scope: e0_2) {
        // The grantId fills the grant-details route's only query parameter.
        navigator.navigateTo2(target, "grant-details?grantId=" + grantId)
    }
}
