/*
 * Opens the current level's lesson webview from the available airdrops state, or starts the
 * deposit flow when the level has no id.
 */
package airdrop.reward

import effects.Effects
import airdrop.AirdropAction
import airdrop.Airdrops
import airdrop.AirdropsState
import app.analytics2.ElementTag
import app.analytics2.StartDepositFlow
import app.backup.flow.NavigationAction
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import app.webview2.SignInTarget as WebViewAccessTokenRequest

internal class RewardShareLoader(
    private val token: AirdropsState,
    private val content: DropsReducer,
) {
    suspend operator fun EffectScope.invoke(): StoreEffect {
        // The cast throws ClassCastException unless the state is AirdropsAvailable, so this must
        // only run once airdrops are available.
        val state = token.airdrops as Airdrops.AirdropsAvailable
        val drop = state.level
        // Without a level id there is no lesson to open, so the deposit flow starts instead
        if (drop.id.isEmpty()) {
            return Effects.dispatch { StartDepositFlow(ElementTag.DropReward, false) }
        } else {
            // The access token is fetched only on this branch and passed to the webview navigation
            // along with the level's url, title and symbol.
            val res = unwrap(content.queryWebViewAccessToken.execute(WebViewAccessTokenRequest.SignInController))
            // After navigating, the level is stored as the last lesson and a Reload is dispatched.
            return Effects.combine(
                Effects.dispatch {
                    NavigationAction.GoToLevelWebview(
                        drop.lessonUrl,
                        res,
                        (token.airdrops as Airdrops.AirdropsAvailable).airdropId,
                        drop.title,
                        drop.mappedSymbol
                    )
                },
                Effects.dispatch { AirdropAction.UpdateLastLesson(drop) },
                Effects.dispatch { AirdropAction.Reload }
            )
        }
    }
}
