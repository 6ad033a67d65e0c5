package app.screens

import app.store.ScreenViewStore
import app.store.ViewStore
import org.koin.core.qualifier.named
import org.koin.dsl.module

object AirdropsModules {
    /**
     * Each factory creates a new instance on every lookup, and the lookup must use exactly the
     * same qualifier string.
     */
    val airdropsModule = module {
        factory<ViewStore>(named("airdrops_view_store")) { AirdropsContract.ViewStore() }
        factory<ScreenViewStore>(named("home/airdrops/details?airdropId={AIRDROP_ID}")) { AirdropsDetailsViewStore() }
        factory<ScreenViewStore>(named("home/airdrops/reward-pending?airdropId={AIRDROP_ID}")) { AirdropsUsdcRewardPendingViewStore() }
        factory<ViewStore>(named("airdrops-usdc-reward")) { AirdropsUsdcRewardViewStore() }
    }
}
