/*
 * Builds the view state for a four-step deposit instruction screen from a DepositState: a
 * till-number step, a step that opens an app with the deposit amount in its title, a transaction
 * confirmation step, and a confirmation-code entry step. One mapper class holds a Strings provider
 * for every label and a ClipboardAccess for the code field. mapSteps keeps nothing between calls
 * beyond those two dependencies. Each call therefore rebuilds the whole view state from the given
 * state, the current resource strings and whatever the clipboard returns at that moment. A caller
 * that wants a newer state or clipboard content on screen must map again.
 */
package app.deposit.mapper

import clipboard.ClipboardAccess
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import app.payment.event.DepositState
import deposit.dorbefen.DepositDorbeFenInstructionsViewState
import deposit.dorbefen.InstructionCard
import deposit.dorbefen.InstructionCardAction

/**
 * Inside mapSteps, stringProvider.getString supplies every title, subtitle and button label, and
 * formatString is used only for card 2's expanded title, with state.amount as its argument.
 * clipboard.getText() is called once per mapping, only for card 4. Worked cases from the fields
 * read: confirmationCode "" with isConfirmationCodeValid true gives a disabled button and no
 * error. confirmationCode "AB12" with isConfirmationCodeValid false gives an enabled button and
 * card 4 isError true. isSubmitInProgress true only sets isButtonLoading and leaves the enabled
 * flag as it is.
 */
class DepositStepsMapper(
    private val stringProvider: Strings,
    private val clipboard: ClipboardAccess
) {
    /**
     * Reads the dorbeFen part of the state, plus state.amount for the second card's expanded
     * title. The result always holds exactly four cards with cardIndex 1 to 4 in list order. All
     * four receive the same currentInstructionsStep as progress, so the index is the only thing
     * that separates them. Keep indices and list order aligned when adding or removing a step.
     */
    fun mapSteps(state: DepositState): DepositDorbeFenInstructionsViewState =
        with(state.dorbeFen) {
            // The confirm button is enabled as soon as confirmationCode is non-empty; validity
            // only drives the error flag on card 4 through isConfirmationCodeValid. Card 1 shows
            // the selected merchant's dorbeFenAddress as the till number and uses one string for
            // both titles, as does card 4. Card 3 uses different resources for its expanded and
            // collapsed titles. clipboardText is a snapshot taken at mapping time, so it changes
            // only when the state is mapped again.
            DepositDorbeFenInstructionsViewState(
                navigationSubtitle =
                    stringProvider.getString(
                        R.string.MPesa_Deposit_Steps_Navigation_Subtitle
                    ),
                selectedMerchant = selectedMerchant,
                isButtonLoading = isSubmitInProgress,
                isConfirmButtonEnabled = confirmationCode.isNotEmpty(),
                instructions =
                    listOf(
                        InstructionCard(
                            cardIndex = 1,
                            expandedTitle =
                                stringProvider.getString(
                                    R.string.MPesa_Deposit_Steps_Till_Number_Agent_Title
                                ),
                            collapsedTitle =
                                stringProvider.getString(
                                    R.string.MPesa_Deposit_Steps_Till_Number_Agent_Title
                                ),
                            actions =
                                InstructionCardAction.TillNumberAction(
                                    tillNumber = selectedMerchant.dorbeFenAddress,
                                    buttonTitle =
                                        stringProvider.getString(
                                            R.string.MPesa_Deposit_Steps_Till_Number_Button_Title
                                        )
                                    ),
                            progress = currentInstructionsStep
                        ),
                        InstructionCard(
                            cardIndex = 2,
                            expandedTitle =
                                stringProvider.formatString(
                                    R.string.MPesa_Deposit_Steps_Send_Agent_Title,
                                    state.amount
                                    ),
                            collapsedTitle =
                                stringProvider.getString(
                                    R.string.MPesa_Deposit_Steps_Send_Agent_Collapsed_Title
                                ),
                            actions =
                                InstructionCardAction.OpenDorbeFenAppAction(
                                    buttonTitle =
                                        stringProvider.getString(
                                            R.string.MPesa_Deposit_Steps_Send_SIM_Toolkit_Button_Title
                                        ),
                                    subtitle =
                                        stringProvider.getString(
                                            R.string.MPesa_Deposit_Steps_Send_Active_Subtitle
                                        )
                                    ),
                            progress = currentInstructionsStep
                        ),
                        InstructionCard(
                            cardIndex = 3,
                            expandedTitle =
                                stringProvider.getString(
                                    R.string.MPesa_Deposit_Steps_Return_Active_Title
                                ),
                            collapsedTitle =
                                stringProvider.getString(
                                    R.string.MPesa_Deposit_Steps_Return_Disabled_Title
                                ),
                            actions =
                                InstructionCardAction.ConfirmTransactionAction(
                                    topBarButtonTitle =
                                        stringProvider.getString(
                                            R.string.MPesa_Deposit_Steps_Return_Active_Top_Button_Title
                                        ),
                                    bottomBarButtonTitle =
                                        stringProvider.getString(
                                            R.string.MPesa_Deposit_Steps_Return_Active_Bottom_Button_Title
                                        )
                                    ),
                            progress = currentInstructionsStep
                        ),
                        InstructionCard(
                            cardIndex = 4,
                            expandedTitle =
                                stringProvider.getString(
                                    R.string.MPesa_Deposit_Steps_Confirm_Title
                                ),
                            collapsedTitle =
                                stringProvider.getString(
                                    R.string.MPesa_Deposit_Steps_Confirm_Title
                                ),
                            actions =
                                InstructionCardAction.ConfirmationCodeAction(
                                    buttonTitle =
                                        stringProvider.getString(
                                            R.string.MPesa_Deposit_Steps_Confirm_Button_Title
                                        ),
                                    hintTitle =
                                        stringProvider.getString(
                                            R.string.MPesa_Deposit_Instructions_Step3_Confirmation_Code_Hint
                                        ),
                                    errorTitle =
                                        stringProvider.getString(
                                            R.string.MPesa_Deposit_Instructions_Step3_Confirmation_Code_Error_Label
                                        ),
                                    isError = !isConfirmationCodeValid,
                                    clipboardText = clipboard.getText()
                                    ),
                            progress = currentInstructionsStep
                        )
                        )
                    )
        }
}
