/*
 * Turns profile-screen airdrop actions into store effects without changing state. Opening a next
 * level or acknowledging an unverified-user notice launches suspending effects, and Exit
 * dispatches the wallet-tab navigation factory. Starting a lesson or opening a completed one looks
 * up the airdrop in the available list and passes a level to launchClaim. launchClaim fetches a
 * webview access token and then dispatches both a webview navigation and a last-lesson update. A
 * missing airdrop, level or lesson URL ends in no effect.
 */
package airdrop.reward

import airdrop.AirdropAction
import airdrop.Airdrops
import airdrop.AirdropsState
import airdrop.airdrops
import airdrop.airdropsAvailable
import app.backup.flow.NavigationAction
import app.bloc.Reducer2 as Reducer
import app.soltarex.UserConfirmationUseCase
import app.signup.IsUserVerified
import app.store.middleware.StoreEffect
import app.webview2.SignInTarget
import effects.Effects
import progress.AirdropLevel
import progress.AirdropLevelStatus
import progress.AirdropType
import webview.QueryWebViewAccessTokenUseCase

class ProfileEffectHandler(
    private val queryWebViewAccessToken: QueryWebViewAccessTokenUseCase,
    internal val unverifiedUserConfirmationShown: UserConfirmationUseCase,
    internal val isUserVerified: IsUserVerified,
    internal val depth: Int
) : Reducer<AirdropsState, AirdropAction> {
    override fun reduce(
        state: AirdropsState,
        action: AirdropAction
    ): StoreEffect {
        return when (action) {
            is AirdropAction.OpenNextLevel ->
                Effects.launch { airdropActionSuspend(state, this@ProfileEffectHandler, action.id) }
            // EmptyStateLambda itself serves as the dispatch lambda, so the dispatched action is
            // GoToWalletTab(null).
            AirdropAction.Exit -> Effects.dispatch(EmptyStateLambda)
            is AirdropAction.AcknowledgeUserUnverified -> {
                Effects.launch {
                    submitVerificationEffect(
                        this@ProfileEffectHandler,
                        action.id
                    )
                }
            }
            is AirdropAction.StartLessonWebview ->
                selectAirdropFor(state, action.id) ?: StoreEffect.NoEffect
            is AirdropAction.OpenCompletedLesson -> {
                // Unlike StartLessonWebview, this path accepts any airdrop type and picks the
                // level by levelId rather than the first unlocked one; a state that is not
                // AirdropsAvailable gives no effect.
                val airdrops = state.airdrops as? Airdrops.AirdropsAvailable
                if (airdrops != null) {
                    // These returns exit reduce directly with NoEffect when the airdrop id or the
                    // level id is not found.
                    val airdrop = airdrops.airdrops.firstOrNull { it.id == action.id } ?: return StoreEffect.NoEffect
                    val level = airdrop.levels.firstOrNull { it.id == action.levelId } ?: return StoreEffect.NoEffect
                    launchClaim(airdrop.id, airdrop.title, level)
                } else StoreEffect.NoEffect
            }
            else -> StoreEffect.NoEffect
        }
    }

    /*
     * Starts the current level of an eligible or ineligible airdrop; null when no airdrops are available.
     */
    internal fun selectAirdropFor(
        state: AirdropsState,
        airdropId: String
    ): StoreEffect? {
        // The composed accessors reach the list only when the state holds AirdropsAvailable;
        // otherwise getOrNull gives null, this method returns null, and reduce turns that into
        // NoEffect.
        val drops =
            (AirdropsState.airdrops compose Airdrops.airdropsAvailable compose Airdrops.AirdropsAvailable.airdrops)
                .getOrNull(state)
                ?: return null
        // Only an Eligible or Ineligible airdrop with the matching id qualifies; an unknown id
        // gives NoEffect, not null.
        val drop =
            drops.firstOrNull { drop ->
                (drop.type is AirdropType.Eligible || drop.type is AirdropType.Ineligible) &&
                    drop.id == airdropId
            }
                ?: return StoreEffect.NoEffect
        return when (drop.type) {
            is AirdropType.Eligible, is AirdropType.Ineligible -> {
                // Picks the first level with status Unlocked in list order; for levels whose
                // statuses are [other, Unlocked, Unlocked], the second level is started.
                val level = drop.levels.firstOrNull { it.status is AirdropLevelStatus.Unlocked }
                if (level != null) {
                    launchClaim(drop.id, drop.title, level)
                } else {
                    StoreEffect.NoEffect
                }
            }
            else -> StoreEffect.NoEffect
        }
    }

    /*
     * Opens the level's lesson URL in a webview and marks the level as the last lesson.
     */
    private fun launchClaim(
        airdropId: String,
        title: String,
        level: AirdropLevel
    ) = if (level.lessonUrl.isNotEmpty()) {
        // The access token is fetched inside the launched effect, so both dispatches are built
        // only after it is available, and they are merged into one returned effect.
        Effects.launch {
            val webviewToken =
                queryWebViewAccessToken.execute(SignInTarget.SignInController).unwrap()
            Effects.merge(
                Effects.dispatch {
                    NavigationAction.GoToLevelWebview(
                        lessonUrl = level.lessonUrl,
                        token = webviewToken,
                        airdropId = airdropId,
                        title = title,
                        mappedSymbol = level.mappedSymbol
                    )
                },
                Effects.dispatch { AirdropAction.UpdateLastLesson(level) })
        }
    }
    else {
        // A level with an empty lessonUrl has nothing to open, so no token is fetched and nothing
        // is dispatched.
        StoreEffect.NoEffect
    }
}
