/*
 * Invoking passes the scope and the reward-pending route, carrying the airdrop id as its query
 * value, to the router.
 */
package app.navigation4

import app.navigation4.ModalController.ModalKind as NavigationScope

class AirdropRewardPendingNavigation(
    private val navigator: NavigationRouter,
    private val scope: NavigationScope,
    private val airdropId: String,
) {
    suspend operator fun invoke() {
        navigator.navigateTo2(scope, "home/airdrops/reward-pending?airdropId=$airdropId")
    }
}
