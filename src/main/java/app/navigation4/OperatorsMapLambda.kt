/*
 * Passes target and the operators map route to navigateTo2, with the showVerifyButton flag carried
 * as a query parameter.
 */
package app.navigation4

import kotlinx.coroutines.CoroutineScope
import app.navigation4.ModalController.ModalKind

class OperatorsMapLambda(
    val navigator: NavigationRouter,
    val showVerifyButton: Boolean,
    val target: ModalKind
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // A true flag gives showVerifyButton=true.
        navigator.navigateTo2(
            target,
            "orb-verification/operators-map?showVerifyButton=" + showVerifyButton.toString()
        )
    }
}
