/*
 * Pure reducer that folds one action into a new AirdropsState without side effects. AirdropsLoaded
 * builds AirdropsAvailable with an empty next level and an empty AirdropId, but keeps the previous
 * lesson if one existed. Branches that edit AirdropsAvailable fields first check the variant and
 * then go through the AirdropsState.airdrops.airdropsAvailable optics, so Empty and Loading pass
 * through untouched. OpenNextLevel sets isLessonLoading and NavigationAction.GoToLevelWebview
 * clears it, so the flag spans the wait between those two actions.
 */
package airdrop

import app.backup.flow.NavigationAction
import progress.AirdropId
import progress.AirdropLevel

/**
 * action is typed Any so that actions from other flows, such as navigation, can reach this
 * reducer; unknown types fall to the final else.
 */
fun reduce(state: AirdropsState, action: Any): AirdropsState {
    var newState = state
    newState = when (action) {
        is AirdropAction -> {
            // Exhaustive over the sealed interface with no else.
            when (action) {
                AirdropAction.Reload -> {
                    // Only Loading changes here: Loading becomes Empty, while Empty and
                    // AirdropsAvailable stay as they are, so a reload never discards loaded data.
                    val loadedState = when (newState.airdrops) {
                        Airdrops.Empty, is Airdrops.AirdropsAvailable -> newState.airdrops
                        Airdrops.Loading -> Airdrops.Empty
                    }
                    newState.copy(
                        airdrops = loadedState,
                    )
                }

                is AirdropAction.AirdropsLoaded -> newState.copy(
                    airdrops = Airdrops.AirdropsAvailable(
                        airdrops = action.airdrops,
                        nextLevel = AirdropLevel.EMPTY,
                        airdropId = AirdropId(""),
                        showAirdrop = AirdropVisibility.Visible,
                        lesson = when (newState.airdrops) {
                            is Airdrops.AirdropsAvailable -> newState.airdrops.lesson
                            else -> AirdropLevel.EMPTY
                        },
                    ),
                )

                // On Empty or Loading nothing happens; otherwise only the visibility flag becomes
                // Dismissed.
                AirdropAction.Dismiss -> {
                    // Optics path: state.airdrops -> AirdropsAvailable -> showAirdrop
                    if (newState.airdrops !is Airdrops.AirdropsAvailable) newState
                    else AirdropsState.airdrops.airdropsAvailable.showAirdrop.set(newState, AirdropVisibility.Dismissed)
                }

                is AirdropAction.UpdateNextLevel ->
                    if (newState.airdrops !is Airdrops.AirdropsAvailable) newState
                    else AirdropsState.airdrops.airdropsAvailable.modify(newState) {
                        // nextLevel and airdropId are always replaced together, so they stay
                        // paired.
                        it.copy(nextLevel = action.nextLevel, airdropId = action.airdropId)
                    }

                is AirdropAction.UpdateLastLesson -> {
                    // This return leaves reduce at once, skipping the outer assignment, and yields
                    // the same unchanged state that the other branches produce by falling through.
                    if (newState.airdrops !is Airdrops.AirdropsAvailable) return newState
                    AirdropsState.airdrops.airdropsAvailable.modify(newState) {
                        it.copy(lesson = action.lesson)
                    }
                }

                is AirdropAction.OpenNextLevel -> newState.copy(isLessonLoading = true)

                // These actions only drive effects or navigation elsewhere, so state is returned
                // as is.
                AirdropAction.Init,
                is AirdropAction.OpenDetails,
                is AirdropAction.AirdropLevelCompleted,
                AirdropAction.Exit,
                AirdropAction.Confirm,
                AirdropAction.Back,
                AirdropAction.Next,
                AirdropAction.Skip,
                AirdropAction.Cancel,
                AirdropAction.Continue,
                AirdropAction.Retry,
                is AirdropAction.AcknowledgeUserUnverified,
                is AirdropAction.EnrollDrop,
                is AirdropAction.ShowUserUnverifiedModal,
                is AirdropAction.OpenTokenDetails,
                AirdropAction.Close,
                AirdropAction.Refresh,
                is AirdropAction.OnBuyClicked,
                is AirdropAction.ShareReward,
                AirdropAction.Start,
                AirdropAction.Submit,
                is AirdropAction.RewardPrimaryAction,
                AirdropAction.Open,
                is AirdropAction.StartLessonWebview,
                is AirdropAction.LoadDetails,
                is AirdropAction.OpenCompletedLesson,
                -> newState
            }
        }

        is NavigationAction.GoToLevelWebview -> newState.copy(isLessonLoading = false)
        else -> newState
    }
    return newState
}
