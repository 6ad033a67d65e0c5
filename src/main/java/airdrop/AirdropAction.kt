/*
 * Defines the closed set of actions that the airdrop reducer receives, ranging from plain signals
 * to data-carrying variants with ids, loaded airdrop lists, levels, token symbols or a bitmap. In
 * the reducer, only Reload, AirdropsLoaded, Dismiss, UpdateNextLevel, UpdateLastLesson and
 * OpenNextLevel change state, and every other action returns state unchanged.
 */
package airdrop

import android.graphics.Bitmap
import app.identity.ExternalNullifier
import progress.Airdrop
import progress.AirdropId
import progress.AirdropLevel
import token.Token

/**
 * Sealed, so the reducer's inner when, which has no else, must name every subtype, and adding one
 * breaks compilation until that branch exists.
 */
sealed interface AirdropAction {
    object Init : AirdropAction
    object Reload : AirdropAction
    object Dismiss : AirdropAction

    /**
     * Turns airdrops into AirdropsAvailable, resetting nextLevel and airdropId but carrying over
     * an existing lesson.
     */
    data class AirdropsLoaded(
        val airdrops: List<Airdrop>,
    ) : AirdropAction

    data class OpenNextLevel(val id: AirdropId) : AirdropAction
    data class AcknowledgeUserUnverified(val id: AirdropId) : AirdropAction
    data class OpenDetails(val id: AirdropId) : AirdropAction
    data class AirdropLevelCompleted(
        val externalNullifier: ExternalNullifier,
        val airdropId: AirdropId,
        val mappedSymbol: Token.Symbol,
    ) : AirdropAction

    object Exit : AirdropAction
    object Confirm : AirdropAction
    object Back : AirdropAction
    object Next : AirdropAction
    object Skip : AirdropAction
    object Cancel : AirdropAction
    object Continue : AirdropAction
    object Retry : AirdropAction
    /**
     * closeModal defaults to true; the reducer does not read it.
     */
    data class EnrollDrop(val airdropId: AirdropId, val closeModal: Boolean = true) : AirdropAction

    data class ShowUserUnverifiedModal(val airdropId: AirdropId) : AirdropAction
    data class OpenTokenDetails(val tokenSymbol: Token.Symbol) : AirdropAction
    object Close : AirdropAction
    object Refresh : AirdropAction
    data class OnBuyClicked(val tokenSymbol: Token.Symbol) : AirdropAction
    data class ShareReward(val image: Bitmap) : AirdropAction
    data class UpdateNextLevel(val nextLevel: AirdropLevel, val airdropId: AirdropId) : AirdropAction
    object Start : AirdropAction
    object Submit : AirdropAction
    data class RewardPrimaryAction(val isLast: Boolean) : AirdropAction
    object Open : AirdropAction
    data class StartLessonWebview(val id: AirdropId) : AirdropAction
    data class LoadDetails(val airdropId: String) : AirdropAction
    data class OpenCompletedLesson(val id: AirdropId, val levelId: String) : AirdropAction
    /**
     * Ignored unless airdrops are already AirdropsAvailable.
     */
    data class UpdateLastLesson(val lesson: AirdropLevel) : AirdropAction
}
