package app.navigation4

import kotlinx.coroutines.CoroutineScope

class RegisterRoutesLambda(val navigator: NavigationRouter) :
    suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {

        // Route patterns as the NavHost registers them, braced placeholders included: the back
        // stack entries are matched on their destination's pattern.
        navigator.routes.removeFromBackStack(
            listOf(
                "home/airdrops/lesson?url={URL}&token={TOKEN}&airdropId={AIRDROP_ID}&title={TITLE}&mappedSymbol={MAPPED_SYMBOL}",
                "airdrops-usdc-reward",
                "home/airdrops/details?airdropId={AIRDROP_ID}"
            )
        )
    }
}
