/*
 * Folds one merchant event into the deposit state and returns the next state, building it from
 * stateOld through data-class copy or through the DepositState.dorbeFen optic composed with a
 * DorbeFen field. Most branches touch only DorbeFen fields, while NextStep, ShowVerifyStep,
 * Timeout and ShowFinishStep also set depositStep. NextStep advances the step in a fixed order,
 * and the Show and Timeout events jump straight to a named step. OpenLink, and any event that no
 * branch matches, returns the incoming state.
 */
package app.reducer2

import app.money.Amount
import app.payment.event.DepositState
import app.payment.event.DepositStep
import app.payment.event.DepositStep.ChildStepKind
import app.payment.event.DorbeFen
import app.payment.event.PaymentEvent
import app.payment.event.PaymentEvent.MerchantEvent
import app.payment.event.RatesStatus
import app.payment.event.WebViewData

/**
 * The purpose of a **reducer** is to describe
 * how an application's state changes in response to actions sent to the store.
 *
 * The reducer function takes two parameters: the current state and an action object. It decides on how to
 * update the state if necessary, and returns the new state: (state, action) => newState
 */
fun reduce(stateOld: DepositState, action: PaymentEvent.MerchantEvent): DepositState {
    // Starting from stateOld means unmatched events, and DecreaseQuantity at one, return the input
    // state as is.
    var state = stateOld
    if (action is MerchantEvent.OnMerchantSelected) {

       // Both merchant-selection events write the same field, so an automatic single-merchant pick
       // and a user pick end in the same state.
       state = DepositState.dorbeFen.compose(DorbeFen.merchant).set(stateOld, action.merchant)
    }
    else if (action is MerchantEvent.SingleMerchantSelected) {

        state = DepositState.dorbeFen.compose(DorbeFen.merchant).set(stateOld, action.merchant)
    }
    else if (action == MerchantEvent.NextStep) {
        // The order is Start to Second to DefaultPaymentStep, and for child steps Start or Restart
        // to Review, Review to Confirm, then Finish or Verify, and Verify to Done; a step matched
        // by none of these keeps its value.
        var depositStep = stateOld.depositStep
        if (depositStep == DepositStep.Start) {
            depositStep = DepositStep.Second
        } else if (depositStep == DepositStep.Second) {
            depositStep = DepositStep.DefaultPaymentStep
        } else if (depositStep is DepositStep.ChildStep) {
            // For example, Confirm with isWebViewFlow true goes to Finish and skips Verify, while
            // with false it goes to Verify and then Done on the next event.
            if (depositStep == ChildStepKind.Start) depositStep = ChildStepKind.Review
            else if (depositStep == ChildStepKind.Restart) depositStep = ChildStepKind.Review
            else if (depositStep == ChildStepKind.Review) depositStep = ChildStepKind.Confirm
            else if (depositStep == ChildStepKind.Confirm) depositStep =
                if (stateOld.dorbeFen.isWebViewFlow) ChildStepKind.Finish else ChildStepKind.Verify
            else if (depositStep == ChildStepKind.Verify) depositStep = ChildStepKind.Done

        }

        // The timeout and clipboard-request flags are cleared even when the step did not move, so
        // NextStep after a Timeout lifts the timeout flag.
        state = stateOld.copy(depositStep = depositStep, dorbeFen =
        stateOld.dorbeFen.copy(isTimeout = false, isClipboardRequested = false))
    }
    else if (action == MerchantEvent.ShowVerifyStep) {
        // Clears the same two flags as NextStep.
        state = stateOld.copy(depositStep = DepositStep.ChildStepKind.Verify, dorbeFen =
        stateOld.dorbeFen.copy(isTimeout = false, isClipboardRequested = false))
    }
    else if (action == MerchantEvent.CheckPendingTransactions) {
        // Only sets the flag; no branch of this reducer clears it again.
        state = DepositState.dorbeFen.compose(DorbeFen.isCheckingPendingTransactions).set(stateOld, true)

    }
    else if (action is MerchantEvent.MerchantsLoaded) {
        state = DepositState.dorbeFen.modify(stateOld){
            it.copy(merchants = action.merchants)
        }
    }
    else if (action is MerchantEvent.OnConfirmationCodeChanged) {
        val confirmationCode = action.code
        // Validity is only non-emptiness: "0" counts as valid and "" as invalid. Storing the code
        // and the flag in one copy keeps them in step.
        val isCodeValid = confirmationCode.isNotEmpty()
        state = DepositState.dorbeFen.modify(stateOld){
             it.copy(confirmationCode = confirmationCode, isConfirmationCodeValid = isCodeValid)
        }
    }
    else if (action is MerchantEvent.ClipboardTextLoaded) {
        // Sets clipboardText to null whatever the event carries, and leaves isClipboardRequested
        // as it was.
        state = DepositState.dorbeFen.compose(DorbeFen.clipboardText).set(stateOld, null)

    }
    else if (action == MerchantEvent.Timeout) {
        // Moves to Idle and sets isTimeout; RequestClipboardText below sets the two flags the
        // other way round.
        state = stateOld.copy(depositStep = DepositStep.ChildStepKind.Idle, dorbeFen =
        stateOld.dorbeFen.copy(isTimeout = true, isClipboardRequested = false))
    }
   else if (action == MerchantEvent.RequestClipboardText) {
        state = DepositState.dorbeFen.modify(stateOld){
            it.copy(isTimeout = false, isClipboardRequested = true)
        }
    }
    else if (action is MerchantEvent.LoadMerchantTransactionDescription) {
        // Raised here and lowered only when MerchantTransactionDescriptionLoaded arrives.
        state = DepositState.dorbeFen.compose(DorbeFen.isTransactionDescriptionLoading).set(stateOld, true)
    }
    else if (action is MerchantEvent.MerchantTransactionDescriptionLoaded) {
        state = DepositState.dorbeFen.modify(stateOld){
            it.copy(merchantTransactionDescription = action.description, isTransactionDescriptionLoading = false)
        }

    }
    else if (action is MerchantEvent.ExchangeRateLoaded) {
        // ratesStatus goes Idle on request, Loaded here together with the rate, and None on reset,
        // which keeps the last unitExchangeRate.
        state = DepositState.dorbeFen.modify(stateOld){
            it.copy(unitExchangeRate = action.unitExchangeRate, ratesStatus = RatesStatus.RatesStatusLoaded)
        }
    }
    else if (action == MerchantEvent.ResetExchangeRate) {
        state = DepositState.dorbeFen.modify(stateOld){
            it.copy(ratesStatus = RatesStatus.RatesStatusNone)
        }
    }
    else if (action == MerchantEvent.ExchangeRateRequested) {
        state = DepositState.dorbeFen.modify(stateOld){
            it.copy(ratesStatus = RatesStatus.RatesStatusIdle)
        }
    }
    else if (action is MerchantEvent.OpenLink) {
        // leaves the state unchanged
    }
    else if (action is MerchantEvent.PendingMerchantTransactionLoaded) {
        state = DepositState.dorbeFen.compose(DorbeFen.pendingMerchantTransaction).set(stateOld, action.transaction)
    }
    else if (action == MerchantEvent.IncreaseQuantity) {
        // There is no upper bound, so 3 becomes 4.
        state = DepositState.dorbeFen.compose(DorbeFen.quantity).set(stateOld, stateOld.dorbeFen.quantity + 1)
    }
    else if (action == MerchantEvent.DecreaseQuantity) {
        // stops decreasing at one
        if (stateOld.dorbeFen.quantity != 1) {
            // The guard compares for equality only, so 2 becomes 1, and a value of 0 would still
            // drop to -1.
            state = DepositState.dorbeFen.compose(DorbeFen.quantity).set(stateOld, stateOld.dorbeFen.quantity - 1)
        }
    }
    else if (action == MerchantEvent.ResetQuantity) {
        // Resets to the quantity of DorbeFen.Default, not to a literal value.
        state = DepositState.dorbeFen.compose(DorbeFen.quantity).set(stateOld, DorbeFen.Default.quantity)
    }
    else if (action == MerchantEvent.ClearAmount) {
        // Stores Amount.EMPTY rather than null.
        state = DepositState.dorbeFen.compose(DorbeFen.amount).set(stateOld, Amount.EMPTY)
    }
    else if (action is MerchantEvent.AmountChanged) {
        state = DepositState.dorbeFen.compose(DorbeFen.amount).set(stateOld, action.amount)
    }
    else if (action is MerchantEvent.PaymentOrderLoaded) {
        state = DepositState.dorbeFen.compose(DorbeFen.paymentOrder).set(stateOld, action.order)
    }
    else if (action is MerchantEvent.ProcessorLoaded) {
        state = DepositState.dorbeFen.modify(stateOld){
            // Clears isProcessorLoading and records isWebViewFlow, which NextStep reads at Confirm
            // to choose Finish or Verify.
            it.copy(processor = action.processor, isProcessorLoading = false, isWebViewFlow = action.isWebViewFlow)
        }
    }
    else if (action is MerchantEvent.UpdateDorbeFenWebViewAccessToken) {
        // The two compose steps reach into webViewData and replace only the access token, keeping
        // the url.
        state = DepositState.dorbeFen.compose(DorbeFen.webViewData).compose(WebViewData.accessToken).set(stateOld, action.accessToken)
    }
    else if (action is MerchantEvent.UpdateDorbeFenWebViewUrl) {
        state = DepositState.dorbeFen.compose(DorbeFen.webViewData).compose(WebViewData.url).set(stateOld, action.url)
    }
    else if (action == MerchantEvent.ShowFinishStep) {
        // Unlike ShowVerifyStep, this sets only depositStep and leaves the timeout and clipboard
        // flags untouched.
        state = DepositState.depositStep.set(stateOld, ChildStepKind.Finish)
    }
    else if (action is MerchantEvent.InstructionsStepChanged) {
        state = DepositState.dorbeFen.compose(DorbeFen.instructionsStep).set(stateOld, action.step)
    }
    else if (action == MerchantEvent.WebViewDataLoaded) {
        // Success and failure both only lower the loading flag, and no error is stored in the
        // state.
        state = DepositState.dorbeFen.compose(DorbeFen.isWebViewDataLoading).set(stateOld, false)
    }
    else if (action == MerchantEvent.WebViewDataLoadingFailed) {
        state = DepositState.dorbeFen.compose(DorbeFen.isWebViewDataLoading).set(stateOld, false)
    }

    // Returns the last state assigned by the matching branch, which is stateOld when no branch
    // replaced it.
    return state
}
