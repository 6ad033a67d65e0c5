package app.navigation4

import kotlinx.coroutines.CoroutineScope

class RegisterRoutesLambda(val navigator: NavigationRouter) :
    suspend CoroutineScope.() -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {

        // Braced names such as {AIRDROP_ID} are placeholders filled from the query; the reward
        // route takes none.
        navigator.routes.registerRoutes(
            listOf(
                "home/airdrops/lesson?url={URL}&token={TOKEN}&airdropId={AIRDROP_ID}&title={TITLE}&mappedSymbol={MAPPED_SYMBOL}",
                "airdrops-usdc-reward",
                "home/airdrops/details?airdropId={AIRDROP_ID}"
            )
        )
    }
}
