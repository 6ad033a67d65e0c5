package app.navigation4

import mf0.e0_2
import app.navigation4.ModalKind

class RewardReceivedLambda(
    val navigator: NavigationRouter,
    val target: ModalKind,
    val airdropId: String
) : suspend e0_2.() -> Unit {
    override suspend operator fun invoke(scope: e0_2) {
        // The airdropId is the only query parameter of the reward-received route.
        navigator.navigateTo2(target, "home/airdrops/reward-received?airdropId=" + airdropId)
    }
}
