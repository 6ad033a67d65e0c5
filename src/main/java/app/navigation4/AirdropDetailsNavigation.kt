package app.navigation4

import state.NavigationScope

/**
 * Navigate to airdrop details
 */
class AirdropDetailsNavigation(
    private val navigator: NavigationRouter,
    private val scope: NavigationScope,
    private val airdropId: String,
) {
    suspend operator fun invoke() {
        // airdropId becomes the value of the airdropId query argument.
        navigator.navigateTo(scope, "home/airdrops/details?airdropId=$airdropId")
    }
}
