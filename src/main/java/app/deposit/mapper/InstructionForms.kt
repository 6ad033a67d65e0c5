package app.deposit.mapper

import app.payments.Merchant
import clipboard.ClipboardAccess
import deposit.dorbefen.DepositDorbeFenInstructionsViewState
import deposit.dorbefen.InstructionCard
import deposit.dorbefen.InstructionCardAction

/** The text on the clipboard now. */
internal fun ClipboardAccess.getText(): String = text

/**
 * One instruction card under the argument names the steps mapper builds it by: [cardIndex] is its
 * step, [actions] what its button does and [progress] the step the user is on.
 */
internal fun InstructionCard(
    cardIndex: Int,
    expandedTitle: String,
    collapsedTitle: String,
    actions: InstructionCardAction,
    progress: Int,
): InstructionCard =
    InstructionCard(
        step = cardIndex,
        expandedText = expandedTitle,
        collapsedText = collapsedTitle,
        type = actions,
        currentInstructionsStep = progress,
    )

/**
 * The instructions screen under the argument names the steps mapper builds it by:
 * [navigationSubtitle] is the line under the merchant, [isButtonLoading] whether the code is being
 * submitted and [isConfirmButtonEnabled] whether the code may be confirmed.
 */
internal fun DepositDorbeFenInstructionsViewState(
    navigationSubtitle: String,
    selectedMerchant: Merchant,
    isButtonLoading: Boolean,
    isConfirmButtonEnabled: Boolean,
    instructions: List<InstructionCard>,
): DepositDorbeFenInstructionsViewState =
    DepositDorbeFenInstructionsViewState(
        merchantSubtitle = navigationSubtitle,
        merchant = selectedMerchant,
        isSubmitInProgress = isButtonLoading,
        isConfirmationCodeValid = isConfirmButtonEnabled,
        cards = instructions,
    )
