/*
 * Passes target and the reward received route for one airdrop to navigateTo2 when invoked.
 */
package app.navigation4

import kotlinx.coroutines.CoroutineScope
import app.navigation4.ModalController.ModalKind

class RewardReceivedLambda(
    val navigator: NavigationRouter,
    val target: ModalKind,
    val airdropId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // For airdropId 7 the route is home/airdrops/reward-received?airdropId=7.
        navigator.navigateTo2(target, "home/airdrops/reward-received?airdropId=" + airdropId)
    }
}
