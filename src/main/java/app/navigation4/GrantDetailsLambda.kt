/*
 * Passes target and a grant-details route carrying grantId to navigateTo2 when invoked.
 */
package app.navigation4

import kotlinx.coroutines.CoroutineScope
import app.navigation4.ModalController.ModalKind

class GrantDetailsLambda(
    val navigator: NavigationRouter,
    val target: ModalKind,
    val grantId: String
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // For grantId 42 the route is grant-details?grantId=42.
        navigator.navigateTo2(target, "grant-details?grantId=" + grantId)
    }
}
